/*
 * Stand-in for the app's native library "server_config" (not part of the sources). Each JNI getter
 * of com.ui.BusinessCardApplication returns the Java system property "server_config.<getter name>",
 * e.g. -Dserver_config.getBaseUrl=..., so that the app talks to servers on this machine; an unset
 * property gives "". Built by build/android.py with gcc into target/native/libserver_config.so.
 */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get,
            (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, ""));
}

#define GETTER(n) JNIEXPORT jstring JNICALL Java_com_ui_BusinessCardApplication_##n(JNIEnv *env, jobject self) \
    { return property(env, "server_config." #n); }

GETTER(getBaseUrl)
GETTER(getServiceName)
GETTER(getBucketName)
GETTER(getAdvBaseUrl)
GETTER(getTutorialVideoUrl)
GETTER(getVideoBucketName)
