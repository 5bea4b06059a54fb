/*
 * Immutable settings for iris registration and comparison, built through the nested Builder. The
 * constructor copies the builder's three flags once, so changing the builder afterwards does not
 * affect configurations already built. The defaults are two-eye mode, single-person comparison and
 * registration at the focal position.
 */
package cn.com.solnovan.eyematrix.irisalgorithm;

/**
 * 配置项：虹膜注册、虹膜比对算法配置类
 */
public class IrisProcessConfiguration {
    /**
     * 单眼注册模式
     */
    private boolean singleEyeMode = false;
    /**
     * 多人比对
     */
    private boolean compareMultiPerson = false;
    /**
     * 注册是否在对焦位置
     */
    private boolean regInFocalLength = true;

    /**
     * Public but meant to be fed a Builder. It reads the builder's fields directly, so passing
     * null throws NullPointerException.
     */
    public IrisProcessConfiguration(Builder builder) {
        this.singleEyeMode = builder.singleEyeMode;
        this.compareMultiPerson = builder.compareMultiPerson;
        this.regInFocalLength = builder.regInFocalLength;
    }

    public static Builder getDefaultBuilder() {
        return new Builder();
    }

    /**
     * 是否启动单眼模式
     *
     * @return
     */
    public boolean isSingleEyeMode() {
        return singleEyeMode;
    }

    /**
     * 是否多人比对
     *
     * @return
     */
    public boolean isCompareMultiperson() {
        return compareMultiPerson;
    }

    /**
     * 注册是否在对焦位置
     *
     * @return
     */
    public boolean isRegInFocalLength() {
        return regInFocalLength;
    }

    /**
     * Fields start at the same defaults as the configuration itself. singleEyeReg and
     * compareMultiPerson can only switch their flag on, while regInFocalLength sets its flag
     * either way. Each setter returns the builder for chaining.
     */
    public static class Builder {
        private boolean singleEyeMode = false;
        private boolean compareMultiPerson = false;
        private boolean regInFocalLength = true;

        public Builder() {
        }

        /**
         * 单眼注册
         *
         * @return
         */
        public Builder singleEyeReg() {
            this.singleEyeMode = true;
            return this;
        }

        /**
         * 多人比对
         *
         * @return
         */
        public Builder compareMultiPerson() {
            this.compareMultiPerson = true;
            return this;
        }

        /**
         * 注册是否在对焦距离
         *
         * @param regInFocalLen
         * @return
         */
        public Builder regInFocalLength(boolean regInFocalLen) {
            this.regInFocalLength = regInFocalLen;
            return this;
        }

        public IrisProcessConfiguration build() {
            return new IrisProcessConfiguration(this);
        }
    }
}
