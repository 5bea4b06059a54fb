/*
 * No-op implementation of every IrisArithmeticListener callback. IrisAlgorithm uses it when
 * getIrisTemp receives a null listener, and callers can extend it to override only the stages they
 * care about.
 */
package cn.com.solnovan.eyematrix.irisalgorithm;

import java.util.List;

/**
 * 简单的虹膜算法监听器
 */
public class SimpleIrisArithmeticListener implements IrisArithmeticListener {
    @Override
    public void onFindEyes(List<EyeImage> eyeImages) {

    }

    @Override
    public void onGetLeftIrisTempSuccess(EyeImage leftEye) {

    }

    @Override
    public void onGetRightIrisTempSuccess(EyeImage rightEye) {

    }

    @Override
    public void onGetSingleIrisTempSuccess(EyeImage singleEye) {

    }

    @Override
    public void onCompareSuccess(EyeImage singleEye) {

    }

    @Override
    public void onMultipersonCompareSuccess(Object compareResult) {

    }

    @Override
    public void onCompareHanMingValue(double hanmingDist) {

    }

    @Override
    public void onFaceDistanceHint(FaceDistance distance) {

    }

    @Override
    public void onMotionBlurSuccess(EyeImage eyeImage) {

    }

    /**
     * Failures are dropped here as well. With this default listener, getIrisTemp's null return is
     * the only sign that a stage failed.
     */
    @Override
    public void onMotionBlurFail(EyeImage eyeImage, int errCode) {

    }

    @Override
    public void onBlurDectectSuccess(EyeImage eyeImage) {

    }

    @Override
    public void onBlurDectectFail(EyeImage eyeImage, int errCode) {

    }

    @Override
    public void onSegmentSuccess(EyeImage eyeImage) {

    }

    @Override
    public void onLivenessDetectSuccess(EyeImage eyeImage) {

    }

    @Override
    public void onLivenessDetectFail(EyeImage eyeImage, int errCode) {

    }

    /**
     * An empty body means segmentation error codes are not reported anywhere unless a subclass
     * overrides this method.
     */
    @Override
    public void onSegmentFail(EyeImage eyeImage, int errCode) {

    }

    @Override
    public void onNormliseSuccess(EyeImage eyeImage) {

    }

    @Override
    public void onNormliseFail(EyeImage eyeImage, int errCode) {

    }
}
