/*
 * Carries three boolean switches, for motion blur, blur detection and liveness detection, built
 * through the nested Builder. Each switch defaults to false. build() copies the builder's current
 * values into a new options object, so later changes to the builder don't alter options already
 * built.
 */
package cn.com.solnovan.eyematrix.irisalgorithm;

public class GetIrisTempOptions {

    private boolean motionBlur = false;//是否运动模糊
    private boolean blurDetect = false;//是否启用清晰度判断
    private boolean livenessDetect = false;//是否启用假眼识别
    
    /**
     * Public, so it can also be called with a builder directly; all three values are read at this
     * moment.
     */
    public GetIrisTempOptions(GetIrisTempOptions.Builder builder){
        this.motionBlur = builder.motionBlur;
        this.blurDetect = builder.blurDetect;
        this.livenessDetect = builder.livenessDetect;
    }

    public boolean isbIsMotionBlur(){
        return motionBlur;
    }

    public boolean isbIsBlurDetection(){
        return blurDetect;
    }

    public boolean isbIsLivenessDetection(){
        return livenessDetect;
    }

    public static class Builder{

        private boolean motionBlur = false;
        private boolean blurDetect = false;
        private boolean livenessDetect = false;

        public Builder(){

        }

        /**
         * Returns the same builder so calls can be chained, e.g. new
         * Builder().motionBlur(true).build().
         */
        public Builder motionBlur(final boolean motionBlur){
            this.motionBlur = motionBlur;
            return this;
        }
        
        public Builder blurDetect(final boolean blurDetect){
        	this.blurDetect = blurDetect;
        	return this;
        }

        public Builder livenessDetect(final boolean livenessDetect){
            this.livenessDetect = livenessDetect;
            return this;
        }

        public GetIrisTempOptions build() {
            return new GetIrisTempOptions(this);
        }
    }
}
