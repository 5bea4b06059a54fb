/*
 * Three image-analysis kinds with fixed codes 0, 1 and 2, which getValue returns from the
 * constructor argument.
 */
package cn.com.solnovan.eyematrix.variable;

public enum  ImageAnalysis {
        IMAGE_SHARPNESS(0),
        IMAGE_BLUR(1),
        MOTION_BLUR(2);
        private int value = 0;
    private ImageAnalysis(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return this.value;
    }
   }
