/* Stand-in for the Mono for Android runtime's native half, which can't be had here: binds the
 * wrappers' n_ natives (Z, I, L...; results V, Z, L...;) to libffi closures calling Runtime.dispatch. */
#include <ffi.h>
#include <jni.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
    ffi_cif cif;
    ffi_type *types[18];
    char params[17], result;
    jclass runtime;
    jmethodID dispatch;
    jstring handler;
} Native;

static jobject box(JNIEnv *env, char type, void *arg) {
    if (type == 'L')
        return *(jobject *) arg;
    jclass c = (*env)->FindClass(env, type == 'Z' ? "java/lang/Boolean" : "java/lang/Integer");
    jmethodID valueOf = (*env)->GetStaticMethodID(env, c, "valueOf", type == 'Z' ? "(Z)Ljava/lang/Boolean;" : "(I)Ljava/lang/Integer;");
    return type == 'Z' ? (*env)->CallStaticObjectMethod(env, c, valueOf, *(jboolean *) arg)
                       : (*env)->CallStaticObjectMethod(env, c, valueOf, *(jint *) arg);
}

/* args: JNIEnv *, this, the native's parameters. A pending exception is left for the JVM. */
static void call(ffi_cif *cif, void *ret, void **args, void *data) {
    Native *n = data;
    JNIEnv *env = *(JNIEnv **) args[0];
    int count = strlen(n->params);
    jobjectArray boxed = (*env)->NewObjectArray(env, count, (*env)->FindClass(env, "java/lang/Object"), NULL);
    for (int i = 0; i < count; i++)
        (*env)->SetObjectArrayElement(env, boxed, i, box(env, n->params[i], args[i + 2]));
    jobject result = (*env)->CallStaticObjectMethod(env, n->runtime, n->dispatch, *(jobject *) args[1], n->handler, boxed);
    if (n->result == 'Z')
        *(ffi_arg *) ret = result && (*env)->CallBooleanMethod(env, result,
                (*env)->GetMethodID(env, (*env)->FindClass(env, "java/lang/Boolean"), "booleanValue", "()Z"));
    else if (n->result == 'L')
        *(jobject *) ret = result;
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_register(JNIEnv *env, jclass runtime, jstring type, jclass javaClass, jstring methods) {
    const char *utf = (*env)->GetStringUTFChars(env, methods, NULL);
    char *text = strdup(utf), *rest, *line;
    (*env)->ReleaseStringUTFChars(env, methods, utf);
    for (line = strtok_r(text, "\n", &rest); line; line = strtok_r(NULL, "\n", &rest)) {
        char *signature = strchr(line, ':');
        *signature++ = 0;
        char *handler = strchr(signature, ':');
        *handler++ = 0;
        Native *n = calloc(1, sizeof *n);
        n->types[0] = n->types[1] = &ffi_type_pointer;
        int count = 0;
        for (char *p = signature + 1; *p != ')'; p = *p == 'L' ? strchr(p, ';') + 1 : p + 1) {
            n->types[count + 2] = *p == 'Z' ? &ffi_type_uint8 : *p == 'I' ? &ffi_type_sint32 : &ffi_type_pointer;
            n->params[count++] = *p;
        }
        n->result = strchr(signature, ')')[1];
        n->runtime = (*env)->NewGlobalRef(env, runtime);
        n->dispatch = (*env)->GetStaticMethodID(env, runtime, "dispatch",
                "(Ljava/lang/Object;Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/Object;");
        n->handler = (*env)->NewGlobalRef(env, (*env)->NewStringUTF(env, handler));
        void *code;
        ffi_closure *closure = ffi_closure_alloc(sizeof(ffi_closure), &code);
        ffi_prep_cif(&n->cif, FFI_DEFAULT_ABI, count + 2, n->result == 'V' ? &ffi_type_void
                : n->result == 'Z' ? &ffi_type_uint8 : &ffi_type_pointer, n->types);
        ffi_prep_closure_loc(closure, &n->cif, call, n, code);
        JNINativeMethod method = { line, signature, code };
        if ((*env)->RegisterNatives(env, javaClass, &method, 1) != 0)
            break;
    }
    free(text);
}
