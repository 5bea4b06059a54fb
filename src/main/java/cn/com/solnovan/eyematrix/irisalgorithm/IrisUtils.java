/*
 * Static helpers for turning detected eye positions into a distance hint and for splitting stored
 * template bytes into IrisTemps objects. Neither helper keeps any state.
 */
package cn.com.solnovan.eyematrix.irisalgorithm;

import cn.com.solnovan.eyematrix.irisalgorithm.constant.IrisConfig;

import java.util.ArrayList;

/**
 * 虹膜工具类
 */
public class IrisUtils {
    /**
     * 根据双眼间距计算距离提示
     *
     * @param leftEye  左眼
     * @param rightEye 右眼
     * @return 距离提示标志
     */
    public static FaceDistance getEyeDisFlag(EyeImage leftEye, EyeImage rightEye) {
        // The gap d is the right eye's x minus the left eye's x. The result is FIT when 700 < d <
        // 1000, CLOSER when d < 700 and FARTHER when d > 1000. A gap of exactly 700 or 1000
        // matches no branch and falls through to FIT. For example, d = 500 gives CLOSER, and a
        // negative gap from swapped eyes also gives CLOSER.
        int fitLowBorder = 700;
        int fitUpBorder = 1000;

        if (rightEye.getEyePonit().getnX() - leftEye.getEyePonit().getnX() > fitLowBorder && rightEye.getEyePonit().getnX() - leftEye.getEyePonit().getnX() < fitUpBorder) {
            return FaceDistance.FIT;
        } else if (rightEye.getEyePonit().getnX() - leftEye.getEyePonit().getnX() < fitLowBorder) {
            return FaceDistance.CLOSER;

        } else if (rightEye.getEyePonit().getnX() - leftEye.getEyePonit().getnX() > fitUpBorder) {
            return FaceDistance.FARTHER;
        }
        return FaceDistance.FIT;

    }

    /**
     * Each record is 2 × EYE_TEMPLATE_LEN bytes, template first and mask second. With L =
     * EYE_TEMPLATE_LEN, a 5L-byte buffer gives count 2 and its last L bytes are ignored. Rotated
     * data is left null, and a null buffer throws NullPointerException.
     */
    public static ArrayList<IrisTemps> getTemps(byte[] srcData) {
        ArrayList<IrisTemps> list = new ArrayList<IrisTemps>();
        int count = srcData.length / (IrisConfig.EYE_TEMPLATE_LEN * 2);
        for (int i = 0; i < count; ++i) {
            IrisTemps temp = new IrisTemps();
            System.arraycopy(srcData, i * IrisConfig.EYE_TEMPLATE_LEN * 2,
                    temp.getIrisTemp(), 0, IrisConfig.EYE_TEMPLATE_LEN);
            System.arraycopy(srcData, i * IrisConfig.EYE_TEMPLATE_LEN * 2 + IrisConfig.EYE_TEMPLATE_LEN,
                    temp.getIrisMaskTemp(), 0, IrisConfig.EYE_TEMPLATE_LEN);
            list.add(temp);
        }
        return list;
    }

}
