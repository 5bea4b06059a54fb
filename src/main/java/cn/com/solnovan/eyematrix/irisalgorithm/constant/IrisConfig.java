/*
 * Holds global image sizes, thresholds and template counts for iris processing. Every field is
 * public static and not final, so any code can reassign one at runtime and all later readers see
 * the new value.
 */
package cn.com.solnovan.eyematrix.irisalgorithm.constant;

/**
 * 项目中所需要用到的全局静态变量
 *
 */

public class IrisConfig {
    /** 截取的人眼图像的宽度  */
    public static int NORM_WIDTH = 512;
    /** 截取的人眼图像的高度 */
    public static int NORM_HEIGHT = 48;

    /** 人眼模板之间的聚类阈值 */
    public static double CLUSTER_THREASHOLD = 0.32;

    /** 比对的阈值 */
    public static double COMPARE_THREASHOLD = 0.32;

    /** 保留的人眼模板数量 */
    public static int MAX_TEMPSCOUNT = 10;

    /** 聚类完成之后选择出的模板数量 */
    public static int MAX_SELECT_TEMPSCOUNT = 3;

    /** 摄像头采集到的人眼图像的宽度 */
    public static int EYE_WIDTH = 320;

    /** 摄像头采集到的人眼图像的高度 */
    public static int EYE_HEIGHT = 240;

    public static int WAVELENGTH = 12;

    /** 虹膜特征码的长度 */
    public static int EYE_TEMPLATE_LEN = 512;
}
