package cn.com.solnovan.eyematrix.jniInterface;

import cn.com.solnovan.eyematrix.variable.CircleInfo;
import cn.com.solnovan.eyematrix.variable.ComparisonResult;
import cn.com.solnovan.eyematrix.variable.EyeLocationMethod;
import cn.com.solnovan.eyematrix.variable.ImageAnalysis;
import cn.com.solnovan.eyematrix.variable.LivenessType;
import cn.com.solnovan.eyematrix.variable.Ppoint;

import java.util.Vector;

/**
 * native方法接口类
 *
 */
public class EyeMatrix {
    static {
        // EyeMatrixCore is loaded before androidEyeMatrix. If either fails, System.loadLibrary
        // throws UnsatisfiedLinkError during class initialization, and later uses of the class
        // fail with NoClassDefFoundError.
        System.loadLibrary("EyeMatrixCore");
        System.loadLibrary("androidEyeMatrix");
    }

    /**
     * 获取算法版本号
     * @return
     */
    public static native String GetEyeMatrixVersion();

    /**
     * 眼睛定位
     * @param ImgData 输入的图像数据
     * @param nWidth 图像数据的宽度
     * @param nHeight 图像数据的高度
     * @param MaskInfo 掩码数组
     * @param nMethod 眼睛定位的算法
     * @param p 输出眼睛定位信息
     * @param param
     * @return
     */
    public static native int EyeLocation(byte[] ImgData, int nWidth, int nHeight, byte[] MaskInfo,EyeLocationMethod nMethod,
                                         Ppoint[] p,int[] param);

    /**
     * 获取单眼图像
     * @param ImgData 输入的图片数据
     * @param nWidth 图片的宽度
     * @param nHeight 图片的高度
     * @param p 输入的眼睛位置信息
     * @param nMethod
     * @param nSize 输入的图像大小
     * @param nFlag
     * @param templateImg 输出的眼睛图像信息
     * @param maskImg
     * @return
     */
    public static native int GetEyeImage(byte[] ImgData,int nWidth,int nHeight,Ppoint[] p,int nMethod,int nSize,int nFlag,
                                         byte[] templateImg,byte[] maskImg);


    /**
     * Same parameters as GetEyeImage. templateImg and maskImg must be allocated by the caller,
     * since native code cannot resize a Java array.
     */
    public static native int GetEyeImageEx(byte[] ImgData,int nWidth,int nHeight,Ppoint[] p,int nMethod,int nSize,int nFlag,
                                         byte[] templateImg,byte[] maskImg);

    /**
     * 虹膜分割
     * @param ImgData 输入的图像信息
     * @param nWidth 输入的图像宽度
     * @param nHeight 输入的图像高度
     * @param MaskImg 输入的MASK信息
     * @param Pup 输出的外接圆
     * @param Iris 输出的内接圆
     * @param StructList 输出的回复圆参数
     * @param VTemplates 输出的特征码
     * @param GaborTemplates 输出的GBOR矩阵
     * @param segmentedImage 输入的分割后的图像
     * @return
     */
   public static native int IrisSegment(byte[] ImgData, int nWidth, int nHeight, byte[] MaskImg, CircleInfo Pup, CircleInfo Iris
           , double[] StructList, double[] VTemplates, double[] GaborTemplates, byte[] segmentedImage);

    /**
     * Takes the same arguments as IrisSegment and likewise fills Pup and Iris and writes into the
     * caller's arrays.
     */
    public static native int IrisRoughSegment(byte[] ImgData, int nWidth, int nHeight, byte[] MaskImg,
                                              CircleInfo Pup, CircleInfo Iris, double[] StructList, double[] VTemplates, double[] GaborTemplates, byte[] segmentedImage);


    /**
     * 进行虹膜图像归一化
     * @param ImgData 输入的图像
     * @param nWidth 输入图像的宽度
     * @param nHeight 输入图像的高度
     * @param Pup 输入外接圆心的坐标
     * @param Iris 输入内接圆心的坐标
     * @param StructList 输入的回复圆参数
     * @param normalizedImage 输出的经过归一化后的图像
     * @return
     */
   public static native int IrisImageNormalize(byte[] ImgData, int nWidth, int nHeight,
                                                CircleInfo Pup, CircleInfo Iris, double[] StructList, byte[] normalizedImage);

    /**
     * 对掩码图像进行归一化
     * @param ImgData
     * @param nWidth
     * @param nHeight
     * @param Pup
     * @param Iris
     * @param StructList
     * @param normalizedImage
     * @return
     */
   public static native int MaskImageNormalize(byte[] ImgData, int nWidth, int nHeight, CircleInfo Pup
            , CircleInfo Iris, double[] StructList, byte[] normalizedImage);

    /**
     * 对输入的图像进行模糊检测
     * @param ImgData
     * @param nWidth
     * @param nHeight
     * @param MaskInfo
     * @param EC_Item
     * @return
     */
    public static native int MotionBlurDetect(byte[] ImgData, int nWidth, int nHeight, byte[] MaskInfo, ImageAnalysis EC_Item);

    public static native int MotionBlurDetectMultiFrame(byte[] ImgData,int nWidth, int nHeight,byte[] MaskInfo, int nFrameNum, ImageAnalysis EC_ITem);
    //动态人眼长帧同型模糊度检测
    public static native int MotionBlurDetectByHZ(byte[] ImgData, int nWidth, int nHeight, ImageAnalysis EC_ITem);
    /**
     * 虹膜的模糊检测
     * @param ImgData
     * @param nWidth
     * @param nHeight
     * @param MaskInfo
     * @param EC_Item
     * @return
     */
    public static native int BlurDetection(byte[] ImgData,int nWidth,int nHeight, byte[] MaskInfo,ImageAnalysis EC_Item);

    /**
     * 获取人眼区域图像质量
     * @param ImgData
     * @param nWidth
     * @return
     */
   public static native int ImageQuality(byte[] ImgData,int nWidth,int nHeight,double[] QT0,double[] QT1,double[] QT2);

    /**
     * 眼睛活体检测接口
     * @param ImgData
     * @param nWidth
     * @param nHeight
     * @param MaskInfo
     * @param STRUCT_CIRCLE
     * @param ENUM_TYPE
     * @return
     */
   public static native int LivenessDetection(byte[] ImgData,int nWidth,int nHeight,byte[] MaskInfo,CircleInfo STRUCT_CIRCLE, LivenessType ENUM_TYPE);

   /**
    * Returns nothing. The result arrives only in GaborFeatureCode, which must already be
    * allocated, and there is no status code to check.
    */
   public static native void GetIrisTemplate(byte[] img,int width,int height, byte[] GaborFeatureCode);

   public static native void GetMaskTemplate(byte[] img,int width,int height,byte[] maskCode);
   //模板的移动
   public static native void TemplateShift(byte[] TemplateCode,int nWidth,int nHeight,byte[] ShiftTemplateCode);
   //眼睛特征码的比对
   public static native double TemplateComparision(byte[] EyeGabor1,byte[] EyeGabor2,
                                            byte[] maskcode1,byte[] maskcode2,double Threshold,ComparisonResult cmpResult);
    //一维的模板旋转比对
   public  static native double TempComparisionRotate(byte[] EyeGabor1,byte[] EyeGabor2,
                                                    byte[] maskcode1,byte[] maskcode2,double Threshold,ComparisonResult cmpResult);
   /**
    * nOkNum and nOkID are output arrays. nOkNum needs at least one element, and nOkID needs enough
    * room for the ids written.
    */
   public static native int TemplateCluster(Vector<byte[]> ImgTemplates,Vector<byte[]> ImgMasks,
                                     int nImgNum,int nSelectNum,double Threshold,int[] nOkNum,int[] nOkID);
   //融合算法
   public static native int TemplateClusterFusion(byte[] ImgTemplates,byte[] ImgMasks,int nImgNum,
                                                  int nSelectNum,double Threshold,byte[] FusionTemplate,byte[] FusionMask,int[] nOkNum);
    //获取2DGabor编码
  public static native void Get2DGaborTemple(byte[] img,int width, int height,int nWavelength,byte[] GaborTemplate) ;

  /**
   * Comparisons take each template together with its own mask, so build this mask from the same
   * image and size as its Gabor template.
   */
  public static native void Get2DMaskTemplate(byte[] img,int width, int height,byte[] maskCode);

  public static native void TemplateShift2DGabor(byte[] template,int templateLen, int maxShift,byte[] shiftedTemplates);

    //2DGabor比对函数，其中模板编码长度及波长需要一致
    public static native double Gabor2DTempComparison(byte[] template1,byte[] template2,byte[] maskcode1,byte[] maskcode2,double matchscore
            ,ComparisonResult pRotate);

    public static native double Gabor2DTempComparisonRotate(byte[] template1, byte[] template2, byte[] maskcode1, byte[] maskcode2, double MatchScore, ComparisonResult pRotate);

    /**
     * This code has no mask, and Gabor2DComparisionRI compares two such templates without masks.
     */
    public static native void Get2DGaborCodeRI(byte[] TemplateImg,int nWidth,int nHeight,byte[] Template);

    public static native double Gabor2DComparisionRI(byte[] template1,byte[] template2,double MatchSocre,ComparisonResult pResult);

    /**
     * Same parameter order as IrisImageNormalize; normalizedImage is written by the native side.
     */
    public static native int Gabor2DIrisNormalize(byte[] ImgData, int nWidth, int nHeight,
                                            CircleInfo Pup, CircleInfo Iris, double[] StructList, byte[] normalizedImage);

  /**
   * The destination is the second argument here, while HorizontalMirror and the rotations take it
   * last. Both are byte[], so a swap still compiles.
   */
  public static native int VerticalMirror(byte[] src_image, byte[] dst_image, int width, int height);

  /**
   * A 90 degree turn swaps the dimensions: the result is height wide and width tall, with the same
   * pixel count.
   */
  public static native int Rotate90CCW8B(byte[] src_image,int width,int height,byte[] dst_image);

  public static native int Rotate90CW8B(byte[] src_image,int width,int height,byte[] dst_image);

  public static native int HorizontalMirror(byte[] src_image, int width, int height,byte[] dst_image);

  public static native void SaveGrayToBMP(byte[] buf, int nWidth, int nHeight,String myfile);

  public static native void EecuteShellCmd(String strShell);

  public static native int SetEyeSquareBrightness(int curValue,int type);
}
