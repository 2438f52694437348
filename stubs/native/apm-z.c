/*
 * Stand-in for the native library "apm-z" that com.dranoto.utils.h loads after "apm-y". All of
 * h's native methods are in the apm-y stand-in; this library only has to load.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
    return JNI_VERSION_1_6;
}
