/*
 * Keeps one process-wide state object: a two-character state string that starts at "00" and six
 * optional string codes that start as null. Callers reach it through getInstance, read or change
 * single fields with the plain accessors, and call reset to put every field back to its starting
 * value.
 */
package cn.com.solnovan.eyematrix.irisalgorithm;

/**
 * 单例，保存一个状态码及六个字符串值
 *
 */

public class IrisStateHolder {

    /**
     * Created eagerly when the class is initialized, so getInstance returns this same non-null
     * object on every call.
     */
    private static IrisStateHolder instance = new IrisStateHolder();
    public static final String STATE_CODE_00 = "00";
    public static final String STATE_CODE_01 = "01";
    public static final String STATE_CODE_10 = "10";
    public static final String STATE_CODE_11 = "11";

    /**
     * setState stores any string, including values other than the four constants or null; only
     * this initializer and reset guarantee STATE_CODE_00.
     */
    private String state = STATE_CODE_00;

    private String firstCode = null;
    private String secondCode = null;
    private String thirdCode = null;
    private String fourthCode = null;
    private String fifthCode = null;
    private String sixthCode = null;

    /**
     * Private so no other class can build a second holder; all access goes through the shared
     * instance.
     */
    private IrisStateHolder(){}

    public static IrisStateHolder getInstance(){
        return instance;
    }

    public String getFirstCode() {
        return firstCode;
    }

    public void setFirstCode(String firstCode) {
        this.firstCode = firstCode;
    }

    public String getSecondCode() {
        return secondCode;
    }

    public void setSecondCode(String secondCode) {
        this.secondCode = secondCode;
    }

    public String getThirdCode() {
        return thirdCode;
    }

    public void setThirdCode(String thirdCode) {
        this.thirdCode = thirdCode;
    }

    public String getFourthCode() {
        return fourthCode;
    }

    public void setFourthCode(String fourthCode) {
        this.fourthCode = fourthCode;
    }

    public String getFifthCode() {
        return fifthCode;
    }

    public void setFifthCode(String fifthCode) {
        this.fifthCode = fifthCode;
    }

    public String getSixthCode() {
        return sixthCode;
    }

    public void setSixthCode(String sixthCode) {
        this.sixthCode = sixthCode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Restores exactly the state of a newly built holder, so afterwards each code getter returns
     * null and getState returns "00".
     */
    public void reset(){
        this.state = STATE_CODE_00;

        this.firstCode = null;
        this.secondCode = null;
        this.thirdCode = null;
        this.fourthCode = null;
        this.fifthCode = null;
        this.sixthCode = null;
    }
}
