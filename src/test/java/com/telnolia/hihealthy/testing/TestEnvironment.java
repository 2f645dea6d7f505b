package com.telnolia.hihealthy.testing;

import com.telnolia.hihealthy.standin.sensor.SimulatedCgmSensor;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.tools.ClickTools;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

import standin.server.StandInServer;

/** The stand-in server of the running sandbox, and the reset of process-wide state between tests. */
public final class TestEnvironment {

    private static StandInServer server;

    private TestEnvironment() {
    }

    /** Called by {@link AppTestRunner} before the application is created. */
    public static void prepare() throws Exception {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty(SJJKConfig.HOST_PROPERTY, server.baseUrl());
        }
        // Retrofit calls back on the main thread only where it sees Android ("Dalvik"); it picks its
        // platform once, when retrofit2.Platform is first loaded in the sandbox.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        clearStatic(EventBus.class, "defaultInstance");
        // the double-tap guard remembers the last click of the previous test, whose clock started alike
        Field lastClick = ClickTools.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, Long.MIN_VALUE);
        clearStatic(SJJKConfig.class, "instance");
    }

    /** Called by {@link AppTestRunner} once the main looper exists: a fresh simulated sensor. */
    public static void afterApplicationCreated() throws Exception {
        SimulatedCgmSensor.reset();
        // ButterKnife's guard re-enables clicks by a post that the previous test's looper reset may have dropped
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // the tip dialogs library keeps the last activity it showed on
        com.kongzue.dialogx.dialogs.WaitDialog.dismiss();
        com.kongzue.dialogx.interfaces.BaseDialog.cleanContext();
    }

    public static StandInServer server() {
        return server;
    }

    private static void clearStatic(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }
}
