/*
 * Two comparison outcomes, each carrying a fixed int code: ACCEPT is 0 and REJECT is 1.
 */
package cn.com.solnovan.eyematrix.variable;

public enum ComparisonResult {
    ACCEPT(0),//比对成功
    REJECT(1);//比对失败
    private int value = 0;
    private ComparisonResult(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return this.value;
    }
}
