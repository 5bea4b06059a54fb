/*
 * Two liveness outcomes with fixed codes: REAL_IRIS is 0 and FAKE_IRIS is 1.
 */
package cn.com.solnovan.eyematrix.variable;

public enum LivenessType {
    REAL_IRIS(0),
    FAKE_IRIS(1);
    private int value = 0;
    private LivenessType(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return this.value;
    }
}
