/*
 * Stand-in for the native "secrets" library behind bellaren.videostatus.boo.Secrets.
 * The real library and its values stay hidden; each getter here answers with a Java system
 * property (secrets.baseUrl, secrets.bearer, secrets.quoteBaseUrl, secrets.zip) that the tests and
 * the start command point at the replacement servers on this machine. Unset gives null.
 */
#include <jni.h>

static jstring property(JNIEnv *env, const char *key) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, key));
}

#define GETTER(name) \
    JNIEXPORT jstring JNICALL Java_bellaren_videostatus_boo_Secrets_get##name( \
            JNIEnv *env, jobject self, jstring packageName) { \
        return property(env, "secrets." #name); \
    }

GETTER(baseUrl)
GETTER(bearer)
GETTER(quoteBaseUrl)
GETTER(zip)
