/*
 * Stand-in for the native library "apm-y" that com.dranoto.utils.h loads (the real one is an
 * outside binary that can't be had). x() returns the key that this machine's setting gives: the
 * system property dranoto.api.key, which the stand-in API server reads too (null when it is unset).
 * The two string functions pass their argument through.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_dranoto_utils_h_x(JNIEnv *env, jobject self)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;");
    jstring name = (*env)->NewStringUTF(env, "dranoto.api.key");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, name);
}

JNIEXPORT jstring JNICALL Java_com_dranoto_utils_h_hOYTHJKJNBKJGYFGCF(JNIEnv *env, jobject self, jstring str)
{
    return str;
}

JNIEXPORT jstring JNICALL Java_com_dranoto_utils_h_hMKLHUHYFKJJKHJKHJ(JNIEnv *env, jobject self, jstring str)
{
    return str;
}
