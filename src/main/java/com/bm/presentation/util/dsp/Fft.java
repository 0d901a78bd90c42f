/*
 * Computes a 512-point radix-2 FFT of real samples and writes a thresholded power spectrum back
 * into the input array. The constructor fills the bit-reversal permutation and the half-circle
 * cosine and sine tables once. computePowerSpectrum reorders the samples through that permutation,
 * runs nine butterfly stages that read twiddles from the tables, then squares the magnitudes. The
 * real and imag work arrays are reused by every call, and the input array must hold at least SIZE
 * values.
 */
package com.bm.presentation.util.dsp;

/**
 * fft算法
 *
 */
public class Fft {
    /**
     * SIZE以2为底的对数
     */
    public static final int SIZE_LOG2 = 9;
    /**
     * 变换点数
     */
    public static final int SIZE = 1 << SIZE_LOG2;
    /**
     * 限制值
     */
    private static final float LIMIT = (float) (2048.0 * Math.sqrt(2));
    /**
     * 实部
     */
    private float[] real = new float[SIZE];
    /**
     * 虚部
     */
    private float[] imag = new float[SIZE];
    /**
     * 正弦表
     */
    private float[] sinTable = new float[SIZE / 2];
    /**
     * 余弦表
     */
    private float[] cosTable = new float[SIZE / 2];
    /**
     * 位反转索引表
     */
    private int[] bitReverse = new int[SIZE];

    /**
     * 填充 bitReverse、cosTable、sinTable
     */
    public Fft() {
        // Reverses the low 9 bits of each index, e.g. 1 (000000001) becomes 256 (100000000), so
        // the input can be read in the order the in-place butterflies need.
        for (int ii = 0; ii < SIZE; ++ii) {
            int v = ii;
            int r = 0;
            for (int jj = 0; jj != SIZE_LOG2; ++jj) {
                r = (r << 1) | (v & 1);
                v >>>= 1;
            }
            bitReverse[ii] = r;
        }

        // The step is 2π/512, so the 256 entries cover angles from 0 up to one step short of π.
        double phi = Math.PI * 2 / (double) SIZE;
        for (int jj = SIZE / 2 - 1; jj >= 0; --jj) {
            double j = jj * phi;
            cosTable[jj] = (float) Math.cos(j);
            sinTable[jj] = (float) Math.sin(j);
        }
    }

    /**
     * @param values 输入样本，计算后写入功率谱
     */
    public void computePowerSpectrum(float[] values) {
        int nn = SIZE;
        for (int ii = 0; ii != nn; ++ii) {
            int jj = bitReverse[ii];
            real[ii] = values[jj];
            imag[ii] = 0;
        }

        int mmax = 1;
        // 旋转因子表的索引位移
        int converseSpaceSize = 8;

        int pointsPerfft;
        // There are nine stages: mmax goes 1, 2, …, 256 while the shift drops from 8 to 0, so the
        // table index mm<<shift equals mm·256/mmax. At mmax 4, mm 1 reads entry 64, whose angle is
        // π/4.
        for (int ii = nn >> 1; ii != 0; ii >>= 1) {
            int istep = mmax << 1;
            for (int mm = 0; mm != mmax; ++mm) {
                float wr = cosTable[mm << converseSpaceSize];
                float wi = sinTable[mm << converseSpaceSize];

                for (int jj = mm; jj < nn; jj += istep) {
                    pointsPerfft = jj + mmax;
                    float tr = wr * real[pointsPerfft] - wi * imag[pointsPerfft];
                    float ti = wr * imag[pointsPerfft] + wi * real[pointsPerfft];

                    real[pointsPerfft] = real[jj] - tr;
                    imag[pointsPerfft] = imag[jj] - ti;

                    real[jj] += tr;
                    imag[jj] += ti;
                }
            }
            mmax = istep;
            --converseSpaceSize;
        }

        float max = LIMIT;
        float min = -LIMIT;
        // Bins 1 to 256 land in values[0..255], bin 0 is dropped, and values[256..] keep their
        // input samples. A bin whose real and imaginary parts both lie strictly within ±LIMIT
        // (about 2896) gives 0. For example, (2000, 2000) gives 0 although its magnitude is about
        // 2828, while (3000, 0) gives 9000000.
        for (int ii = nn / 2; ii != 0; --ii) {
            float r = real[ii];
            float i = imag[ii];
            if (r > min && r < max && i > min && i < max) {
                values[ii - 1] = 0;
            } else {
                values[ii - 1] = r * r + i * i;
            }
        }
    }
}
