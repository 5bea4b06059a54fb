/*
 * Comparison outcome: a strict pass flag plus the Hamming distance the decision was based on.
 */
package cn.com.solnovan.eyematrix.irisalgorithm;

public class LoginResult {
    /**
     * Stays false unless set. The comparison methods in IrisAlgorithm always set it explicitly.
     */
    private boolean loginSuccess = false;
    /** 比对汉明距离 */
    private double hanmingDist;

    public boolean isbLoginSuccess() {
        return loginSuccess;
    }

    public void setbLoginSuccess(boolean bLoginSuccess) {
        this.loginSuccess = bLoginSuccess;
    }

    public double getHanmingDist() {
        return hanmingDist;
    }

    public void setHanmingDist(double hanmingDist) {
        this.hanmingDist = hanmingDist;
    }

}
