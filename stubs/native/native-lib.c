/*
 * Stand-in for the app's native glucose library "native-lib" (loaded by jni/GlucoseCalculate; its source
 * and binaries are absent). It computes glucose plainly from the arguments the app passes, so the app's
 * own calculation path runs:
 *
 * glucoseCalculateEntryFromJNI1(current, temperatures[len], len, p5, p10, p15, hours, sterilisation,
 *                               ratio1, ratio2, intercept3):
 *   glucose (mmol/L) = current (nA) / SENSITIVITY / (1 + TEMP_COEFF (T - 37)), T the mean of the
 *   temperatures given (held inside [p15, p10] when those look like a temperature range), then times
 *   sterilisation, ratio1 and ratio2 (each only when between 0.5 and 2) plus intercept3 (only when
 *   within +-5), clamped to 1.1 .. 33.3. SENSITIVITY and TEMP_COEFF match the simulated sensor
 *   (stubs/java/com/telnolia/hihealthy/standin/sensor/SimulatedCgmSensor.java).
 *
 * glucoseCalculateEntryFromJNI2(values[length], length, sampleNum):
 *   a smoothed copy, newest first: result[i] is the mean of values[length-1-i] and the up to two values
 *   before it; result[0] (the smoothed latest value) is what the app takes as the glucose. At least two
 *   entries are returned. sampleNum (the diabetes type) is not used.
 *
 * Build: gcc -shared -fPIC -O2 -I$JAVA_HOME/include -I$JAVA_HOME/include/linux native-lib.c -o libnative-lib.so
 */
#include <jni.h>

#define SENSITIVITY 1.0f
#define TEMP_COEFF 0.03f
#define GLU_MIN 1.1f
#define GLU_MAX 33.3f

static float ratio(float r) {
    return (r > 0.5f && r < 2.0f) ? r : 1.0f;
}

JNIEXPORT jfloat JNICALL
Java_com_telnolia_hihealthy_jni_GlucoseCalculate_glucoseCalculateEntryFromJNI1(
        JNIEnv *env, jclass clazz, jfloat current, jfloatArray temperatures, jint len,
        jfloat p5, jfloat p10, jfloat p15, jfloat hours, jfloat sterilisation,
        jfloat ratio1, jfloat ratio2, jfloat intercept3) {
    (void) clazz;
    (void) p5;
    (void) hours;
    float temp = 37.0f;
    if (temperatures != NULL) {
        jsize n = (*env)->GetArrayLength(env, temperatures);
        if (len < n) n = len;
        if (n > 0) {
            jfloat *t = (*env)->GetFloatArrayElements(env, temperatures, NULL);
            float sum = 0;
            int count = 0;
            for (jsize i = 0; i < n; i++) {
                if (t[i] > 0) {
                    sum += t[i];
                    count++;
                }
            }
            (*env)->ReleaseFloatArrayElements(env, temperatures, t, JNI_ABORT);
            if (count > 0) temp = sum / count;
        }
    }
    if (p15 >= 20 && p10 <= 45 && p15 < p10) {
        if (temp < p15) temp = p15;
        if (temp > p10) temp = p10;
    }
    float factor = 1.0f + TEMP_COEFF * (temp - 37.0f);
    if (factor < 0.5f) factor = 0.5f;
    if (factor > 1.5f) factor = 1.5f;

    float glu = current / SENSITIVITY / factor;
    glu = glu * ratio(sterilisation) * ratio(ratio1) * ratio(ratio2);
    if (intercept3 > -5 && intercept3 < 5) glu += intercept3;
    if (glu < GLU_MIN) glu = GLU_MIN;
    if (glu > GLU_MAX) glu = GLU_MAX;
    return glu;
}

JNIEXPORT jfloatArray JNICALL
Java_com_telnolia_hihealthy_jni_GlucoseCalculate_glucoseCalculateEntryFromJNI2(
        JNIEnv *env, jclass clazz, jfloatArray values, jint length, jint sampleNum) {
    (void) clazz;
    (void) sampleNum;
    jsize n = values == NULL ? 0 : (*env)->GetArrayLength(env, values);
    if (length < n) n = length;
    if (n < 0) n = 0;
    jsize outLen = n < 2 ? 2 : n;
    jfloatArray result = (*env)->NewFloatArray(env, outLen);
    if (result == NULL) return NULL;
    jfloat *out = (*env)->GetFloatArrayElements(env, result, NULL);
    for (jsize i = 0; i < outLen; i++) out[i] = 0;
    if (n > 0) {
        jfloat *v = (*env)->GetFloatArrayElements(env, values, NULL);
        for (jsize i = 0; i < n; i++) {
            jsize last = n - 1 - i;
            float sum = 0;
            int count = 0;
            for (jsize k = last; k >= 0 && k > last - 3; k--) {
                sum += v[k];
                count++;
            }
            out[i] = sum / count;
        }
        (*env)->ReleaseFloatArrayElements(env, values, v, JNI_ABORT);
    }
    (*env)->ReleaseFloatArrayElements(env, result, out, 0);
    return result;
}
