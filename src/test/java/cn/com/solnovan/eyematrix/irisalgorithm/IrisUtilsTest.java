/*
 * Plain JUnit tests, without Robolectric, of two static helpers: the distance flag from two eyes'
 * x positions, and the splitting of stored template-and-mask records.
 */
package cn.com.solnovan.eyematrix.irisalgorithm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import cn.com.solnovan.eyematrix.irisalgorithm.constant.IrisConfig;
import cn.com.solnovan.eyematrix.variable.Ppoint;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class IrisUtilsTest {

    /**
     * Only x is set; y reads 0.
     */
    private static EyeImage eyeAt(int x) {
        Ppoint point = new Ppoint();
        point.setnX(x);
        EyeImage eye = new EyeImage();
        eye.setEyePonit(point);
        return eye;
    }

    @Test
    public void eyesTooNearOrTooFarApartAskToMove() {
        // 600 pixels apart asks to come closer, and 1200 apart to move farther; EyeLocationTest
        // expects 850 to be FIT.
        assertEquals(FaceDistance.CLOSER, IrisUtils.getEyeDisFlag(eyeAt(300), eyeAt(900)));
        assertEquals(FaceDistance.FARTHER, IrisUtils.getEyeDisFlag(eyeAt(40), eyeAt(1240)));
    }

    @Test
    public void storedRecordsSplitIntoTheirOwnTemplateAndMask() {
        int len = IrisConfig.EYE_TEMPLATE_LEN;
        // The parts are filled with 1 to 4 so each can be told apart. The 3-byte tail is too short
        // for a record and yields none.
        byte[] data = new byte[4 * len + 3]; // two records and a stray tail
        for (int part = 0; part < 4; part++) {
            Arrays.fill(data, part * len, (part + 1) * len, (byte) (part + 1));
        }
        List<IrisTemps> temps = IrisUtils.getTemps(data);
        assertEquals(2, temps.size());
        for (int i = 0; i < 2; i++) {
            assertArrayEquals(Arrays.copyOfRange(data, 2 * i * len, (2 * i + 1) * len), temps.get(i).getIrisTemp());
            assertArrayEquals(Arrays.copyOfRange(data, (2 * i + 1) * len, (2 * i + 2) * len),
                    temps.get(i).getIrisMaskTemp());
        }
    }
}
