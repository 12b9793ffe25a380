/*
 * Stand-in for libdelegate-lib, the native library behind com.galtedor.aicut.extensions.Cr.
 * Its key is this project's own, made for the placeholder assets in src/main/assets (l_o, j_h,
 * l/<NAME>): k() gives it as Base64 text, which decodes to a 16-byte AES key. The assets are
 * stored as IV (16 bytes) followed by the AES/CBC/PKCS5 ciphertext, so x() leaves them as they are.
 */
#include <jni.h>
#include <string.h>

static const char KEY[] = "Zqchqtw3jv3yyRvwNKbz2Q==";

JNIEXPORT void JNICALL Java_com_galtedor_aicut_extensions_Cr_x(JNIEnv *env, jobject self, jbyteArray bytes)
{
    (void) env;
    (void) self;
    (void) bytes;
}

JNIEXPORT jbyteArray JNICALL Java_com_galtedor_aicut_extensions_Cr_k(JNIEnv *env, jobject self)
{
    jsize length = (jsize) strlen(KEY);
    jbyteArray key = (*env)->NewByteArray(env, length);
    (void) self;
    if (key != NULL) {
        (*env)->SetByteArrayRegion(env, key, 0, length, (const jbyte *) KEY);
    }
    return key;
}
