/*
 * Stands in for the native "monitor" library that com.example.android_oa.service.Watcher loads:
 * a process monitor that can't be had here. No monitor is created or connected, so
 * createWatcher and connectToMonitor report false and sendMsgToMonitor reports -1.
 */
#include <jni.h>

JNIEXPORT jboolean JNICALL
Java_com_example_android_1oa_service_Watcher_createWatcher(JNIEnv *env, jobject thiz, jstring strUid)
{
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL
Java_com_example_android_1oa_service_Watcher_connectToMonitor(JNIEnv *env, jobject thiz)
{
    return JNI_FALSE;
}

JNIEXPORT jint JNICALL
Java_com_example_android_1oa_service_Watcher_sendMsgToMonitor(JNIEnv *env, jobject thiz, jstring strMsg)
{
    return -1;
}
