package com.syrafen.screencorder.finger;

import java.lang.reflect.Method;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import localserver.LocalServer;

/**
 * Robolectric with the local server (stubs/localserver) running before the application is
 * created, in the sandbox's own class loader, so that the app's start-up requests reach it and the
 * tests see the server's state.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    private static final AtomicInteger PROCESS = new AtomicInteger();
    private Class<?> server;

    /**
     * A class loader of its own per test, so that each test starts the app as a new process does:
     * no singleton, cache or open database is left over from another test.
     */
    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass("process" + PROCESS.incrementAndGet())
                .build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod)
            throws Throwable {
        server = sandbox.bootstrappedClass(LocalServer.class);
        server.getMethod("start").invoke(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected void finallyAfterTest(FrameworkMethod method) {
        try {
            server.getMethod("stop").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            super.finallyAfterTest(method);
        }
    }
}
