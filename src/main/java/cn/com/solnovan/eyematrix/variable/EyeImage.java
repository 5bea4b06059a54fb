package cn.com.solnovan.eyematrix.variable;

/**
 * 眼睛的结构信息
 */

public class EyeImage {
    /**
     * Fields are package-private without accessors, so only this package can reach them.
     */
    byte[]  eyeImage;//眼睛图像
    int         nWidth;	//分割眼睛宽度
    int         nHeight;	//分割眼睛高度
}
