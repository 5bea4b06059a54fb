/*
 * Callback set for the iris pipeline's stages, from eye detection through comparison.
 * IrisAlgorithm.getIrisTemp calls the motion blur, blur, segmentation, liveness and normalization
 * pairs in pipeline order, at most one fail callback per run.
 */
package cn.com.solnovan.eyematrix.irisalgorithm;

import java.util.List;

/**
 * 虹膜算法监听器
 */
public interface IrisArithmeticListener {
    /** 检测到眼睛 */
    void onFindEyes(List<EyeImage> eyeImages);

    /** 检测到眼距提示 */
    void onFaceDistanceHint(FaceDistance distance);

    /** 通过运动模糊检测 */
    void onMotionBlurSuccess(EyeImage eyeImage);

    /**
     * Called by getIrisTemp with errCode -1 when the motion blur check finds the eye image not
     * sharp. getIrisTemp then returns null.
     */
    void onMotionBlurFail(EyeImage eyeImage, int errCode);

    /** 通过虹膜模糊检测 */
    void onBlurDectectSuccess(EyeImage eyeImage);

    /**
     * Called with errCode -1 when the blur check fails, after the motion blur stage has passed or
     * been skipped.
     */
    void onBlurDectectFail(EyeImage eyeImage, int errCode);

    /** 通过虹膜分割检测 */
    void onSegmentSuccess(EyeImage eyeImage);

    /** 通过虹膜活体检测 */
    void onLivenessDetectSuccess(EyeImage eyeImage);

    /**
     * Called with errCode -1 when the eye is judged not live. This can only follow
     * onSegmentSuccess.
     */
    void onLivenessDetectFail(EyeImage eyeImage, int errCode);

    /** 虹膜分割检测失败 */
    void onSegmentFail(EyeImage eyeImage, int errCode);

    /** 通过虹膜归一化检测 */
    void onNormliseSuccess(EyeImage eyeImage);

    /** 虹膜归一化检测失败 */
    void onNormliseFail(EyeImage eyeImage, int errCode);

    /** 生成左眼模板 */
    void onGetLeftIrisTempSuccess(EyeImage leftEye);

    /** 生成右眼模板 */
    void onGetRightIrisTempSuccess(EyeImage rightEye);

    /** 生成单眼模板 */
    void onGetSingleIrisTempSuccess(EyeImage singleEye);

    /** 汉明距离比较生成结果 */
    void onCompareSuccess(EyeImage singleEye);

    /** 多人比较成功 */
    void onMultipersonCompareSuccess(Object compareResult);

    /**
     * Receives a raw Hamming distance of the kind LoginResult carries. Lower values are closer
     * matches under the strict threshold used in IrisAlgorithm.
     */
    void onCompareHanMingValue(double hanmingDist);

}
