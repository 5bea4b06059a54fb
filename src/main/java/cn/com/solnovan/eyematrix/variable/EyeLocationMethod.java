/*
 * Three eye-location choices whose getValue codes run 0, 1 and 2, matching their declaration
 * order.
 */
package cn.com.solnovan.eyematrix.variable;

//眼睛定位算法
public enum EyeLocationMethod {
    EYE_LOCATION_METHOD1(0),
    EYE_LOCATION_METHOD2(1),
    EYE_LOCATION_METHOD3(2);
    private int value = 0;
    private EyeLocationMethod(int value)
    {
       this.value = value;
    }

    public int getValue()
    {
        return this.value;
    }
};
