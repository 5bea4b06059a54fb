/*
 * Loads a model once per instance and drives native routines that turn a grayscale preview frame
 * into iris templates and then compare them. locateEyes finds one or two eyes and cuts a
 * fixed-size eye image for each. getIrisTemp takes one eye image through optional blur checks,
 * segmentation, optional liveness, normalization and template building. It fills buffers held by
 * the same EyeImage, so segmentation must come before liveness and normalization. Templates from
 * many frames can be clustered or fused, and a probe is matched against a stored template by
 * Hamming distance against IrisConfig.COMPARE_THREASHOLD. The model, read by initIrisAlgorithm, is
 * shared by every native call on the instance that takes it.
 */
package cn.com.solnovan.eyematrix.irisalgorithm;

import android.content.Context;

import cn.com.solnovan.eyematrix.irisalgorithm.constant.IrisConfig;
import cn.com.solnovan.eyematrix.jniInterface.EyeMatrix;
import cn.com.solnovan.eyematrix.variable.ComparisonResult;
import cn.com.solnovan.eyematrix.variable.EyeLocationMethod;
import cn.com.solnovan.eyematrix.variable.ImageAnalysis;
import cn.com.solnovan.eyematrix.variable.LivenessType;
import cn.com.solnovan.eyematrix.variable.Ppoint;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * 定位虹膜图像，计算虹膜模板，并进行图像融合，特征向量聚类操作，以及模板比对。
 */
public class IrisAlgorithm {

    /**
     * Shared no-op listener that getIrisTemp substitutes when the caller passes null, so the stage
     * callbacks never need a null check.
     */
    private final IrisArithmeticListener defaultListener = new SimpleIrisArithmeticListener();
    /**
     * Model bytes for this instance, null until initIrisAlgorithm succeeds. Eye location, both
     * blur checks, segmentation and liveness pass it to native code.
     */
    private byte[] modelData = null;

    private IrisAlgorithm() {

    }

    /**
     * Created eagerly and returned by getInstance, so every caller of getInstance shares one
     * loaded model. Instances from getNewInstance start with no model and need their own
     * initIrisAlgorithm call.
     */
    private static IrisAlgorithm instance = new IrisAlgorithm();

    public static IrisAlgorithm getInstance() {
        return instance;
    }

    public static IrisAlgorithm getNewInstance() {
        return new IrisAlgorithm();
    }

    /**
     * 初始化虹膜算法模型
     *
     * @param context        上下文
     * @param modelAssetPath 模型在 assets 中的路径
     * @return 模型是否读取成功
     */
    public boolean initIrisAlgorithm(Context context, String modelAssetPath) {

        // Reads the whole asset in 1 KB chunks. read returns -1 at end of stream, which ends the
        // loop. The asset is closed however the reading ends.
        try (InputStream inputStream = context.getAssets().open(modelAssetPath)) {
            int sz = 0;
            byte[] bufferBytes = new byte[1024];
            ByteArrayOutputStream outByteStream = new ByteArrayOutputStream();
            while ((sz = inputStream.read(bufferBytes)) > 0) {
                outByteStream.write(bufferBytes, 0, sz);
            }
            // Replaces the model only after the whole asset has been read, so a failed read never
            // leaves half a model behind.
            modelData = outByteStream.toByteArray();
            return true;

        } catch (IOException e) {
            // The failure is logged and false returned. modelData keeps its previous value, which
            // is null on a fresh instance.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 定位虹膜
     *
     * @param previewImage 预览图像
     * @return 虹膜信息列表
     */
    private List<EyeImage> locateEyes(PreviewImage previewImage) {
        // Stays null unless the native call reports exactly one or two eyes, so a frame with no
        // eyes yields null rather than an empty list.
        List<EyeImage> eyeImages = null;
        // Room for at most two eye centres. eyeNum is a one-element array so the native call can
        // report the count back.
        Ppoint[] ppoints = {new Ppoint(), new Ppoint()};
        int[] eyeNum = {0};
        EyeLocationMethod eyeLocationMethod = EyeLocationMethod.EYE_LOCATION_METHOD1;

        EyeMatrix.EyeLocation(previewImage.getImageData(),
                previewImage.getImageWidth(),
                previewImage.getImageHeight(),
                modelData,
                eyeLocationMethod, ppoints, eyeNum);

        int eyeCount = eyeNum[0];
        if (eyeCount == 1) {
            eyeImages = new ArrayList<EyeImage>();
            EyeImage eye = new EyeImage();
            eye.setEyePonit(ppoints[0]);
            // A lone eye is flagged SINGLE_EYE instead of left or right, because no second point
            // exists to compare against.
            eye.setEyeLRFlag(EyeImage.SINGLE_EYE);
            extractEyeImage(previewImage, eye);
            eyeImages.add(eye);
        } else if (eyeCount == 2) {
            eyeImages = new ArrayList<EyeImage>();

            EyeImage leftEye = new EyeImage();
            EyeImage rightEye = new EyeImage();

            // The point with the smaller x becomes the left eye. For example, with x values 800 at
            // index 0 and 300 at index 1, the eye at 300 is flagged LEFT_EYE. When both x values
            // are equal, index 0 is taken as left.
            if (ppoints[0].getnX() > ppoints[1].getnX()) {
                leftEye.setEyePonit(ppoints[1]);
                leftEye.setEyeLRFlag(EyeImage.LEFT_EYE);
                rightEye.setEyePonit(ppoints[0]);
                rightEye.setEyeLRFlag(EyeImage.RIGHT_EYE);
            } else {
                leftEye.setEyePonit(ppoints[0]);
                leftEye.setEyeLRFlag(EyeImage.LEFT_EYE);
                rightEye.setEyePonit(ppoints[1]);
                rightEye.setEyeLRFlag(EyeImage.RIGHT_EYE);
            }

            extractEyeImage(previewImage, leftEye);
            extractEyeImage(previewImage, rightEye);
            eyeImages.add(leftEye);
            eyeImages.add(rightEye);
        }
        return eyeImages;
    }

    /**
     * Cuts an EYE_WIDTH by EYE_HEIGHT eye region around the eye's point into the eye's own image
     * buffer. It asks for one region, so the second point is an unused placeholder, and the same
     * buffer is passed for both outputs. It returns the native status code.
     */
    private int extractEyeImage(PreviewImage previewImage, EyeImage eyeImage) {
        return EyeMatrix.GetEyeImageEx(previewImage.getImageData(),
                previewImage.getImageWidth(),
                previewImage.getImageHeight(),
                new Ppoint[]{eyeImage.getEyePonit(), new Ppoint()},
                1, EyeImage.EYE_WIDTH,
                EyeImage.EYE_HEIGHT,
                eyeImage.getEyeImageData(),
                eyeImage.getEyeImageData());
    }

    /**
     * Returns true only when imageQuality, read after the native call, has the same value as
     * IMAGE_SHARPNESS. Any other outcome counts as blurred.
     */
    private boolean checkMotionBlur(EyeImage eyeImage) {
        ImageAnalysis imageQuality = ImageAnalysis.MOTION_BLUR;
        EyeMatrix.MotionBlurDetect(eyeImage.getEyeImageData(),
                EyeImage.EYE_WIDTH,
                EyeImage.EYE_HEIGHT,
                modelData,
                imageQuality);

        if (imageQuality.getValue() == ImageAnalysis.IMAGE_SHARPNESS.getValue()) {
            return true;
        }
        return false;
    }

    /**
     * Same test as checkMotionBlur but through the HZ native variant, which takes no model. This
     * is the variant getIrisTemp uses.
     */
    private boolean checkMotionBlurByHZ(EyeImage eyeImage) {
        ImageAnalysis imageQuality = ImageAnalysis.MOTION_BLUR;
        EyeMatrix.MotionBlurDetectByHZ(eyeImage.getEyeImageData(),
                EyeImage.EYE_WIDTH,
                EyeImage.EYE_HEIGHT,
                imageQuality);

        if (imageQuality.getValue() == ImageAnalysis.IMAGE_SHARPNESS.getValue()) {
            return true;
        }
        return false;
    }

    private boolean checkMotionBlurMultiFrame(EyeImage eyeImage) {
        ImageAnalysis imageQuality = ImageAnalysis.MOTION_BLUR;
        // Passes 0, 1 or 2 to the native call for a left, right or single eye. Any other flag
        // makes no native call, and imageQuality stays MOTION_BLUR.
        if (eyeImage.getEyeLRFlag().equals(EyeImage.LEFT_EYE)) {
            EyeMatrix.MotionBlurDetectMultiFrame(eyeImage.getEyeImageData(),
                    EyeImage.EYE_WIDTH,
                    EyeImage.EYE_HEIGHT,
                    modelData, 0, imageQuality);
        } else if (eyeImage.getEyeLRFlag().equals(EyeImage.RIGHT_EYE)) {
            EyeMatrix.MotionBlurDetectMultiFrame(eyeImage.getEyeImageData(),
                    EyeImage.EYE_WIDTH,
                    EyeImage.EYE_HEIGHT,
                    modelData, 1, imageQuality);
        } else if (eyeImage.getEyeLRFlag().equals(EyeImage.SINGLE_EYE)) {
            EyeMatrix.MotionBlurDetectMultiFrame(eyeImage.getEyeImageData(),
                    EyeImage.EYE_WIDTH,
                    EyeImage.EYE_HEIGHT,
                    modelData, 2, imageQuality);
        }

        if (imageQuality.getValue() == ImageAnalysis.IMAGE_SHARPNESS.getValue()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the eye's pupil, iris, eyelid, contour and mask holders to segmentation.
     * normalizeIris and checkLiveness later pass on those same holders, so this must run first. It
     * returns 0 on success.
     */
    private int segmentIris(EyeImage eyeImage) {
        return EyeMatrix.IrisSegment(eyeImage.getEyeImageData(),
                EyeImage.EYE_WIDTH,
                EyeImage.EYE_HEIGHT,
                modelData,
                eyeImage.getPupilInfo(),
                eyeImage.getIrisInfo(),
                eyeImage.getArrUpEyelid(),
                eyeImage.getArrDownEyelid(),
                eyeImage.getpPupilContour(),
                eyeImage.getEyeImageMask());
    }

    /**
     * Normalizes the eye image and then its mask with the same pupil, iris and contour data. It
     * returns the first non-zero code, or 0 when both succeed.
     */
    private int normalizeIris(EyeImage eyeImage) {
        int res = EyeMatrix.IrisImageNormalize(eyeImage.getEyeImageData(),
                EyeImage.EYE_WIDTH,
                EyeImage.EYE_HEIGHT,
                eyeImage.getPupilInfo(),
                eyeImage.getIrisInfo(),
                eyeImage.getpPupilContour(),
                eyeImage.getNormImg());
        // The mask is normalized only after the image succeeds, so on failure the normalized mask
        // is left untouched.
        if (res == 0) {
            res = EyeMatrix.MaskImageNormalize(eyeImage.getEyeImageMask(),
                    EyeImage.EYE_WIDTH,
                    EyeImage.EYE_HEIGHT,
                    eyeImage.getPupilInfo(),
                    eyeImage.getIrisInfo(),
                    eyeImage.getpPupilContour(),
                    eyeImage.getNormMask());
        }
        return res;
    }

    /**
     * Focus blur test in the same style as checkMotionBlur. It returns true only when the value
     * read after the call equals IMAGE_SHARPNESS.
     */
    private boolean checkBlur(EyeImage eyeImage) {
        ImageAnalysis imageQuality = ImageAnalysis.MOTION_BLUR;
        EyeMatrix.BlurDetection(eyeImage.getEyeImageData(),
                EyeImage.EYE_WIDTH,
                EyeImage.EYE_HEIGHT,
                modelData,
                imageQuality);

        if (imageQuality.getValue() == ImageAnalysis.IMAGE_SHARPNESS.getValue()) {
            return true;
        }
        return false;
    }

    /**
     * Starts from FAKE_IRIS and reports live only when the value read after the call matches
     * REAL_IRIS. It needs the pupil data that segmentation provides.
     */
    private boolean checkLiveness(EyeImage eyeImage) {
        LivenessType livenessType = LivenessType.FAKE_IRIS;
        EyeMatrix.LivenessDetection(eyeImage.getEyeImageData(),
                EyeImage.EYE_WIDTH,
                EyeImage.EYE_HEIGHT,
                modelData,
                eyeImage.getPupilInfo(),
                livenessType);

        if (livenessType.getValue() == LivenessType.REAL_IRIS.getValue()) {
            return true;
        }
        return false;
    }

    /**
     * 获取虹膜信息
     *
     * @param previewImage 预览图像
     * @return 虹膜信息列表
     */
    public List<EyeImage> getEyesInfo(PreviewImage previewImage) {
        // Returns null when neither one nor two eyes are found, so callers must check for null
        // before iterating.
        return locateEyes(previewImage);
    }


    /**
     * 虹膜粗分割
     *
     * @param eyeImage 虹膜图像
     * @return 粗分割图像错误码
     */
    public int irisRoughSegment(EyeImage eyeImage) {
        // Takes the same arguments as segmentIris but calls the rough segmentation routine. It
        // fills the same holders on eyeImage and returns its code.
        return EyeMatrix.IrisRoughSegment(eyeImage.getEyeImageData(),
                EyeImage.EYE_WIDTH,
                EyeImage.EYE_HEIGHT,
                modelData,
                eyeImage.getPupilInfo(),
                eyeImage.getIrisInfo(),
                eyeImage.getArrUpEyelid(),
                eyeImage.getArrDownEyelid(),
                eyeImage.getpPupilContour(),
                eyeImage.getEyeImageMask());
    }

    /* 预处理、虹膜分割、图像归一化、活体检测，单图像虹膜模板计算
     *
     * @param eyeImage
     * @return 计算出模板的虹膜图像，失败时为 null
     */
    public EyeImage getIrisTemp(EyeImage eyeImage, GetIrisTempOptions irisTempOptions,IrisArithmeticListener listener) {
        // A null listener is allowed, but a null image or null options throw at once, before any
        // stage runs.
        if(eyeImage == null||irisTempOptions == null ) {
            throw new IllegalArgumentException();
        }

        int res=-1;

        // Every failure path below calls exactly one fail callback and returns null. The pass/fail
        // checks report -1 as their error code, while segmentation and normalization report the
        // native code.
        listener = listener == null ? defaultListener : listener;

        // Motion blur is checked before anything else, so a blurred frame never reaches the
        // heavier segmentation step.
        if (irisTempOptions.isbIsMotionBlur()) {
            res = checkMotionBlurByHZ(eyeImage) ? 0 : -1;
            if (res != 0) {
                listener.onMotionBlurFail(eyeImage, res);
                return null;
            }
            listener.onMotionBlurSuccess(eyeImage);
        }

        if (irisTempOptions.isbIsBlurDetection()) {
            res = checkBlur(eyeImage) ? 0 : -1;
            if (res != 0) {
                listener.onBlurDectectFail(eyeImage, res);
                return null;
            }
            listener.onBlurDectectSuccess(eyeImage);
        }

        // Segmentation always runs. The remaining steps are nested under its success because they
        // read what it produced.
        res = segmentIris(eyeImage);
        if (res == 0) {
            listener.onSegmentSuccess(eyeImage);

            // Liveness is checked only after segmentation, because it needs the pupil information
            // that segmentation filled in.
            if (irisTempOptions.isbIsLivenessDetection()) {
                res = checkLiveness(eyeImage) ? 0 : -1;
                if (res != 0) {
                    listener.onLivenessDetectFail(eyeImage, res);
                    return null;
                }
                listener.onLivenessDetectSuccess(eyeImage);
            }

            res = normalizeIris(eyeImage);
            if (res == 0) {
                listener.onNormliseSuccess(eyeImage);

                // Builds the iris template from the normalized image and the mask template from
                // the normalized mask, writing both into eyeImage's own template buffers.
                EyeMatrix.Get2DGaborTemple(eyeImage.getNormImg(),
                        IrisConfig.NORM_WIDTH,
                        IrisConfig.NORM_HEIGHT,
                        IrisConfig.WAVELENGTH,
                        eyeImage.getTemplateData());

                EyeMatrix.Get2DMaskTemplate(eyeImage.getNormMask(),
                        IrisConfig.NORM_WIDTH,
                        IrisConfig.NORM_HEIGHT,
                        eyeImage.getMaskTemplateData());

                // 19 rotated copies of the template (shift range 9)
                byte rotateTempResult[] = new byte[IrisConfig.EYE_TEMPLATE_LEN * 19];
                byte rotateMaskResult[] = new byte[IrisConfig.EYE_TEMPLATE_LEN * 19];
                // The template and its mask are shifted with the same range, so each rotated copy
                // of the template has a mask copy at the same offset. These rotated arrays are
                // what the rotate-based comparisons take from the probe.
                EyeMatrix.TemplateShift2DGabor(eyeImage.getTemplateData(),
                        IrisConfig.EYE_TEMPLATE_LEN, 9,
                        rotateTempResult);

                EyeMatrix.TemplateShift2DGabor(eyeImage.getMaskTemplateData(),
                        IrisConfig.EYE_TEMPLATE_LEN, 9,
                        rotateMaskResult);
                eyeImage.setRotateTemplateData(rotateTempResult);
                eyeImage.setRotateMaskTemplateData(rotateMaskResult);
                // On success the same EyeImage passed in is returned, now holding segmentation,
                // normalization and template data.
                return eyeImage;
            }
            listener.onNormliseFail(eyeImage, res);
            return null;
        }
        listener.onSegmentFail(eyeImage, res);
        return null;
    }


    /**
     * 虹膜模板聚类
     *
     * @param eyeImages 虹膜信息列表
     * @param selectNum 聚类输出模板数目
     * @return 聚类选中模板的索引
     */
    public int[] templateCluster(List<EyeImage> eyeImages, int selectNum) {
        // selectNum must be strictly smaller than the list size. For example, 5 images with
        // selectNum 5 throw, while selectNum 4 is accepted.
        if (eyeImages == null) {
            throw new IllegalArgumentException();
        }

        if (eyeImages.size() <= selectNum) {
            throw new IllegalArgumentException("selectNum can't more than irisTemps's size");
        }

        // chosenIndices is sized to the full list. The native call writes the chosen indices and
        // their count, and the result is cut to that count, or is an empty array when it is 0.
        int[] chosenIndices = new int[eyeImages.size()];
        int[] chosenCount = new int[1];
        Vector<byte[]> inputTemp = new Vector<byte[]>();
        Vector<byte[]> inputMaskTemp = new Vector<byte[]>();
        // Templates and masks are added in list order, so position i in the native input is
        // eyeImages.get(i).
        for (EyeImage eyeImage : eyeImages) {
            inputTemp.add(eyeImage.getTemplateData());
            inputMaskTemp.add(eyeImage.getMaskTemplateData());
        }
        // The native call receives the template count, the number to select and the cluster
        // threshold, and writes the count into chosenCount.
        EyeMatrix.TemplateCluster(inputTemp, inputMaskTemp, inputTemp.size(),
                selectNum, IrisConfig.CLUSTER_THREASHOLD, chosenCount, chosenIndices);
        if (chosenCount[0] != 0) {
            return Arrays.copyOf(chosenIndices, chosenCount[0]);
        }
        return new int[0];
    }

    /**
     * 对通过初步筛选的模板进行聚类和融合，输出代表模板
     *
     * @param eyeImages 虹膜信息列表
     * @param selectNum 融合输出模板数目
     * @return 聚类融合结果
     */
    public TempClusterFusionResult templateClusterFusion(List<EyeImage> eyeImages, int selectNum) {

        if (eyeImages == null) {
            throw new IllegalArgumentException();
        }

        if (eyeImages.size() <= selectNum) {
            throw new IllegalArgumentException("selectNum can't more than irisTemps's size");
        }

        TempClusterFusionResult result = null;
        int nCountFusionOK[] = new int[1];
        int imgNum = eyeImages.size();
        // The normalized images are packed end to end, each taking NORM_WIDTH times NORM_HEIGHT
        // bytes. With N bytes per image, image 2 starts at offset 2N. Each getNormImg and
        // getNormMask must hold at least N bytes, or arraycopy throws.
        byte[] normImgs = new byte[IrisConfig.NORM_WIDTH * IrisConfig.NORM_HEIGHT * imgNum];
        byte[] normMasks = new byte[IrisConfig.NORM_WIDTH * IrisConfig.NORM_HEIGHT * imgNum];
        // Output holds selectNum templates of EYE_TEMPLATE_LEN bytes each. nCountFusionOK receives
        // how many fused templates the native call reports.
        byte[] fusionTemps = new byte[IrisConfig.EYE_TEMPLATE_LEN * selectNum];
        byte[] fusionMaskTemps = new byte[IrisConfig.EYE_TEMPLATE_LEN * selectNum];
        for (int i = 0; i < imgNum; i++) {
            System.arraycopy(eyeImages.get(i).getNormImg(), 0, normImgs, IrisConfig.NORM_WIDTH * IrisConfig.NORM_HEIGHT * i, IrisConfig.NORM_WIDTH * IrisConfig.NORM_HEIGHT);
            System.arraycopy(eyeImages.get(i).getNormMask(), 0, normMasks, IrisConfig.NORM_WIDTH * IrisConfig.NORM_HEIGHT * i, IrisConfig.NORM_WIDTH * IrisConfig.NORM_HEIGHT);
        }
        int res = EyeMatrix.TemplateClusterFusion(normImgs, normMasks, imgNum, selectNum, IrisConfig.CLUSTER_THREASHOLD, fusionTemps, fusionMaskTemps, nCountFusionOK);
        if (res == 0) {
            result = new TempClusterFusionResult();
            result.setFusionOkNum(nCountFusionOK[0]);
            result.setFusionTemps(fusionTemps);
            result.setFusionMaskTemps(fusionMaskTemps);
        }
        // Null when the native fusion returns a non-zero code. Otherwise the result carries both
        // full-size buffers and the reported count.
        return result;

    }

    /**
     * 读取已注册特征值与当前特征值比较是否为同一虹膜
     *
     * @param storedTemp 已存储模板
     * @param probeTemp  匹配模板
     * @return 比对结果
     */
    public LoginResult tempComparision(IrisTemps storedTemp, IrisTemps probeTemp) {
        // The match decision is made here from the returned distance alone. compareResult is only
        // passed through to the native call.
        LoginResult result = new LoginResult();
        ComparisonResult compareResult = ComparisonResult.REJECT;

        // Compares the probe's rotated template and mask against the stored unrotated template and
        // mask. A null argument throws NullPointerException at the getter.
        double hanmingDist = EyeMatrix.TempComparisionRotate(probeTemp.getRotateTemplateData(),
                storedTemp.getIrisTemp(), probeTemp.getRotateMaskTemplateData(),
                storedTemp.getIrisMaskTemp(), IrisConfig.COMPARE_THREASHOLD, compareResult);

        result.setHanmingDist(hanmingDist);
        // The comparison is strict: a distance exactly equal to COMPARE_THREASHOLD counts as a
        // failed match.
        if (hanmingDist < IrisConfig.COMPARE_THREASHOLD) {
            result.setbLoginSuccess(true);
        } else {
            result.setbLoginSuccess(false);
        }

        return result;
    }

    /**
     * Compares the unrotated templates and masks of both sides. It uses the same strict threshold
     * rule as tempComparision.
     */
    public LoginResult gabor2DTempComparison(IrisTemps storedTemp, IrisTemps probeTemp) {
        LoginResult result = new LoginResult();
        ComparisonResult compareResult = ComparisonResult.REJECT;

        double hanmingDist = EyeMatrix.Gabor2DTempComparison(probeTemp.getIrisTemp(),
                storedTemp.getIrisTemp(),
                probeTemp.getIrisMaskTemp(), storedTemp.getIrisMaskTemp(),
                IrisConfig.COMPARE_THREASHOLD, compareResult);

        result.setHanmingDist(hanmingDist);
        if (hanmingDist < IrisConfig.COMPARE_THREASHOLD) {
            result.setbLoginSuccess(true);
        } else {
            result.setbLoginSuccess(false);
        }

        return result;
    }

    /**
     * Takes the same argument layout as tempComparision, with the probe's rotated data against the
     * stored unrotated data, but calls the Gabor2D rotate routine.
     */
    public LoginResult gabor2DTempComparisonRotate(IrisTemps storedTemp, IrisTemps probeTemp) {
        LoginResult result = new LoginResult();
        ComparisonResult compareResult = ComparisonResult.REJECT;

        double hanmingDist = EyeMatrix.Gabor2DTempComparisonRotate(probeTemp.getRotateTemplateData(),
                storedTemp.getIrisTemp(), probeTemp.getRotateMaskTemplateData(),
                storedTemp.getIrisMaskTemp(), IrisConfig.COMPARE_THREASHOLD, compareResult);

        result.setHanmingDist(hanmingDist);
        if (hanmingDist < IrisConfig.COMPARE_THREASHOLD) {
            result.setbLoginSuccess(true);
        } else {
            result.setbLoginSuccess(false);
        }

        return result;
    }

    /**
     * Compares only the two templates and passes no masks. The pass rule is again a distance
     * strictly below COMPARE_THREASHOLD.
     */
    public LoginResult gabor2DComparisionRI(IrisTemps storedTemp, IrisTemps probeTemp) {
        LoginResult result = new LoginResult();
        ComparisonResult compareResult = ComparisonResult.REJECT;

        double hanmingDist = EyeMatrix.Gabor2DComparisionRI(probeTemp.getIrisTemp(), storedTemp.getIrisTemp(),
                IrisConfig.COMPARE_THREASHOLD, compareResult);

        result.setHanmingDist(hanmingDist);
        if (hanmingDist < IrisConfig.COMPARE_THREASHOLD) {
            result.setbLoginSuccess(true);
        } else {
            result.setbLoginSuccess(false);
        }

        return result;
    }
}
