package com.telnolia.hihealthy.testing;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

/**
 * Runs a test against the whole app as Android would start it: before MyApplication is created,
 * the stand-in back end is started inside the test's sandbox (once), the app is pointed at it
 * through the hihealthy.host setting, and the app's process-wide singletons are reset so that
 * each test starts like a fresh process. All app tests share one sandbox (one class loader), which
 * the native library needs.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Class<?> env = sandbox.getRobolectricClassLoader().loadClass(TestEnvironment.class.getName());
        env.getMethod("prepare").invoke(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        env.getMethod("afterApplicationCreated").invoke(null);
    }
}
