/*
 * Stand-in: a simulated CGM glucose sensor, in place of the real BLE sensor that cannot be had here.
 * The FastBle (com.clj.fastble) and BluetoothKit (com.inuker.bluetooth.library) stand-ins both talk
 * to it. Its protocol is the one the app's own code speaks (SJJKBleViewModel, PolarityStartActivity,
 * TestActivity):
 *  - it advertises SERVICE_UUID under its serial as name (e.g. "CGMS20250001");
 *  - POLARITY_UUID takes 0x1D ... (polarise: the sensor's session and clock start) and 0x1E (notify the
 *    latest record);
 *  - WRITE_UUID takes the record-range request 01 04 start(LE int32) count(LE int32) and answers with
 *    exactly the records start .. start+count-1 that exist;
 *  - NOTIFY_UUID carries the records, several per notification as the MTU allows, and every new record
 *    as the sensor makes it (one each getRecordIntervalMillis(), 3 minutes by default as the app's
 *    index time assumes).
 * Record layout (10 bytes, Config.valueLength == 10; the 8-byte layout is chosen by setRecordLength(8)):
 *  [0] record length, [1] flags (0) - neither is read by the app;
 *  [2..5] raw LE: bits 0-11 current, raw*120/2047 nA; bits 12-23 temperature code x, T = x/1024*1200*0.0719-20 C;
 *  [6..9] record index LE (1 = first record after polarisation).
 *  8-byte: [2..3] raw LE: bits 0-10 current, raw*60/2047 nA; bits 11-15 t, T = (t+1)*0.3+31.4 C; [4..7] index LE.
 * The current is glucose (mmol/L) x SENSITIVITY x (1 + TEMP_COEFF (T - 37)); stubs/native/native-lib.c
 * undoes this, so the app's own decoding and calculation give a glucose in the normal range.
 * All sensor work and every notification run on the main looper. Test hooks: add/find/reset/removeAll,
 * setBluetoothEnabled, setInRange, polariseAt, advanceClock, setRecordLength,
 * setGlucoseProfile, dropConnection, getReceivedCommands, recordBytes.
 */
package com.telnolia.hihealthy.standin.sensor;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.IntToDoubleFunction;

public final class SimulatedCgmSensor {

    public static final String SERVICE_UUID = "0000181f-0000-1000-8000-00805f9b34fb";
    /** Glucose records (notify). */
    public static final String NOTIFY_UUID = "00002aa7-0000-1000-8000-00805f9b34fb";
    /** Record-range request (write). */
    public static final String WRITE_UUID = "00002a52-0000-1000-8000-00805f9b34fb";
    /** Polarisation 0x1D and "latest record" 0x1E (write). */
    public static final String POLARITY_UUID = "00002aac-0000-1000-8000-00805f9b34fb";

    public static final String DEFAULT_SERIAL = "CGMS20250001";
    public static final long DEFAULT_RECORD_INTERVAL_MS = 3 * 60_000L;
    /** nA of sensor current per mmol/L of glucose at 37 C. */
    public static final float SENSITIVITY = 1.0f;
    /** Relative change of the current per degree away from 37 C. */
    public static final float TEMP_COEFF = 0.03f;

    /** One connection of a phone-side library to this sensor. Called on the main looper. */
    public interface Link {
        void onValue(String characteristicUuid, byte[] value);

        /** The sensor went away (out of range, Bluetooth off, dropConnection()). */
        void onLinkLost();
    }

    /** Told when Bluetooth is switched on or off. */
    public interface BluetoothWatcher {
        void onBluetoothStateChanged(boolean enabled);
    }

    private static final Map<String, SimulatedCgmSensor> SENSORS = new LinkedHashMap<>();
    private static final List<BluetoothWatcher> BT_WATCHERS = new ArrayList<>();
    private static final List<Runnable> ADVERTISING_WATCHERS = new ArrayList<>();
    private static final List<Runnable> RESET_HOOKS = new ArrayList<>();
    private static boolean bluetoothEnabled = true;
    private static Handler mainHandler;

    static {
        add(DEFAULT_SERIAL);
    }

    // ---- registry ------------------------------------------------------------------------------

    /** Adds an advertising sensor whose name is the serial; its MAC is derived from the serial. */
    public static SimulatedCgmSensor add(String serial) {
        SimulatedCgmSensor sensor = new SimulatedCgmSensor(serial);
        synchronized (SENSORS) {
            SENSORS.put(sensor.mac, sensor);
        }
        advertisingChanged();
        return sensor;
    }

    /** Finds a sensor by name or by MAC (any case). */
    public static SimulatedCgmSensor find(String nameOrMac) {
        if (nameOrMac == null) return null;
        synchronized (SENSORS) {
            for (SimulatedCgmSensor s : SENSORS.values()) {
                if (s.mac.equalsIgnoreCase(nameOrMac) || s.serial.equals(nameOrMac)) return s;
            }
        }
        return null;
    }

    public static List<SimulatedCgmSensor> all() {
        synchronized (SENSORS) {
            return new ArrayList<>(SENSORS.values());
        }
    }

    /** Sensors a scan can see now: Bluetooth on and the sensor in range. */
    public static List<SimulatedCgmSensor> advertising() {
        List<SimulatedCgmSensor> list = new ArrayList<>();
        if (!bluetoothEnabled) return list;
        for (SimulatedCgmSensor s : all()) {
            if (s.inRange) list.add(s);
        }
        return list;
    }

    public static void removeAll() {
        for (SimulatedCgmSensor s : all()) s.dropConnection();
        synchronized (SENSORS) {
            SENSORS.clear();
        }
    }

    /**
     * Back to the start state, silently (no callbacks): the library stand-ins forget their connections,
     * scans and listeners, Bluetooth is on, and one fresh unpolarised sensor named DEFAULT_SERIAL
     * advertises. For tests, as the registry is static.
     */
    public static void reset() {
        List<Runnable> hooks;
        synchronized (RESET_HOOKS) {
            hooks = new ArrayList<>(RESET_HOOKS);
        }
        for (Runnable r : hooks) r.run();
        for (SimulatedCgmSensor s : all()) {
            s.links.clear();
            s.notifying.clear();
            main().removeCallbacks(s.tick);
        }
        synchronized (SENSORS) {
            SENSORS.clear();
        }
        bluetoothEnabled = true;
        add(DEFAULT_SERIAL);
    }

    /** Run by reset(): the library stand-ins drop their own state. */
    public static void addResetHook(Runnable hook) {
        synchronized (RESET_HOOKS) {
            RESET_HOOKS.add(hook);
        }
    }

    public static boolean isBluetoothEnabled() {
        return bluetoothEnabled;
    }

    /** Switches the phone's Bluetooth; off drops every connection. Watchers are told on the main looper. */
    public static void setBluetoothEnabled(boolean enabled) {
        if (bluetoothEnabled == enabled) return;
        bluetoothEnabled = enabled;
        if (!enabled) {
            for (SimulatedCgmSensor s : all()) s.dropConnection();
        }
        List<BluetoothWatcher> watchers;
        synchronized (BT_WATCHERS) {
            watchers = new ArrayList<>(BT_WATCHERS);
        }
        for (BluetoothWatcher w : watchers) main().post(() -> w.onBluetoothStateChanged(enabled));
        advertisingChanged();
    }

    public static void addBluetoothWatcher(BluetoothWatcher watcher) {
        synchronized (BT_WATCHERS) {
            if (!BT_WATCHERS.contains(watcher)) BT_WATCHERS.add(watcher);
        }
    }

    /** Runs the watcher (on the main looper) whenever a sensor starts or stops advertising. */
    public static void addAdvertisingWatcher(Runnable watcher) {
        synchronized (ADVERTISING_WATCHERS) {
            if (!ADVERTISING_WATCHERS.contains(watcher)) ADVERTISING_WATCHERS.add(watcher);
        }
    }

    public static void removeAdvertisingWatcher(Runnable watcher) {
        synchronized (ADVERTISING_WATCHERS) {
            ADVERTISING_WATCHERS.remove(watcher);
        }
    }

    private static void advertisingChanged() {
        List<Runnable> watchers;
        synchronized (ADVERTISING_WATCHERS) {
            watchers = new ArrayList<>(ADVERTISING_WATCHERS);
        }
        for (Runnable r : watchers) main().post(r);
    }

    private static synchronized Handler main() {
        if (mainHandler == null || mainHandler.getLooper() != Looper.getMainLooper()) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    // ---- one sensor ------------------------------------------------------------------------------

    private final String serial;
    private final String mac;
    private final double phase;
    private boolean inRange = true;
    private int rssi = -60;
    private int recordLength = 10;
    private long intervalMs = DEFAULT_RECORD_INTERVAL_MS;
    private IntToDoubleFunction glucoseProfile;
    private int mtu = 23;
    private long polarisedAt;                 // sensor clock at polarisation; 0 = not polarised
    private int lastSent;                     // highest index notified as a new record
    private long clockOffset;
    private final long baseWall = System.currentTimeMillis();
    private final long baseUptime = SystemClock.uptimeMillis();
    private final List<Link> links = new ArrayList<>();
    private final List<Link> notifying = new ArrayList<>();
    private final List<byte[]> commands = new ArrayList<>();
    private final Runnable tick = this::onTick;

    private SimulatedCgmSensor(String serial) {
        this.serial = serial;
        int h = serial.hashCode();
        this.mac = String.format(Locale.US, "C0:4D:%02X:%02X:%02X:%02X",
                (h >>> 24) & 0xFF, (h >>> 16) & 0xFF, (h >>> 8) & 0xFF, h & 0xFF);
        this.phase = (h & 0xFFFF) / 65536.0 * 2 * Math.PI;
    }

    public String getName() {
        return serial;
    }

    public String getMac() {
        return mac;
    }

    public int getRssi() {
        return rssi;
    }

    public boolean isInRange() {
        return inRange;
    }

    /** Out of range: stops advertising and drops the connection (a passive disconnect). */
    public void setInRange(boolean inRange) {
        this.inRange = inRange;
        if (!inRange) dropConnection();
        advertisingChanged();
    }

    /** The advertisement: flags, complete local name, 16-bit service UUID list. */
    public byte[] scanRecord() {
        byte[] name = serial.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        int uuid16 = (int) (UUID.fromString(SERVICE_UUID).getMostSignificantBits() >>> 32) & 0xFFFF;
        byte[] rec = new byte[3 + 2 + name.length + 4];
        int i = 0;
        rec[i++] = 2; rec[i++] = 0x01; rec[i++] = 0x06;
        rec[i++] = (byte) (name.length + 1); rec[i++] = 0x09;
        System.arraycopy(name, 0, rec, i, name.length);
        i += name.length;
        rec[i++] = 3; rec[i++] = 0x03; rec[i++] = (byte) (uuid16 & 0xFF); rec[i] = (byte) (uuid16 >> 8);
        return rec;
    }

    // ---- clock and records --------------------------------------------------------------------

    /**
     * The sensor's clock (epoch ms): wall time, or the main looper's clock where that runs ahead (as
     * under Robolectric's paused looper), plus advanceClock().
     */
    public long now() {
        long elapsed = Math.max(System.currentTimeMillis() - baseWall, SystemClock.uptimeMillis() - baseUptime);
        return baseWall + elapsed + clockOffset;
    }

    public boolean isPolarised() {
        return polarisedAt != 0;
    }

    /** Sensor-clock time of polarisation, 0 if not polarised. */
    public long getPolarisedAt() {
        return polarisedAt;
    }

    /** Marks the sensor as polarised at the given time (e.g. two hours ago gives 40 records). */
    public void polariseAt(long epochMillis) {
        polarisedAt = epochMillis;
        lastSent = latestIndex();
        schedule();
    }

    /** Moves the sensor's clock on; records made meanwhile are notified at once. */
    public void advanceClock(long millis) {
        clockOffset += millis;
        main().post(tick);
    }

    public long getRecordIntervalMillis() {
        return intervalMs;
    }

    /** 10 (the app's Config.valueLength) or 8. */
    public void setRecordLength(int length) {
        this.recordLength = length == 8 ? 8 : 10;
    }

    /** Glucose in mmol/L by record index; null restores the built-in daily curve (about 4.5 to 8). */
    public void setGlucoseProfile(IntToDoubleFunction profile) {
        this.glucoseProfile = profile;
    }

    /** Index of the newest record the sensor has made (0 = none yet). */
    public int latestIndex() {
        if (polarisedAt == 0) return 0;
        long t = now() - polarisedAt;
        return t <= 0 ? 0 : (int) Math.min(Integer.MAX_VALUE, t / intervalMs);
    }

    public double glucoseAt(int index) {
        if (glucoseProfile != null) return glucoseProfile.applyAsDouble(index);
        double minutes = index * 3.0;
        return 6.2 + 1.3 * Math.sin(2 * Math.PI * minutes / 1440 + phase)
                + 0.4 * Math.sin(2 * Math.PI * minutes / 300 + 2 * phase);
    }

    public double temperatureAt(int index) {
        return 36.4 + 0.3 * Math.sin(2 * Math.PI * index * 3.0 / 1440 + phase);
    }

    /** Sensor current (nA) of a record. */
    public double currentAt(int index) {
        return glucoseAt(index) * SENSITIVITY * (1 + TEMP_COEFF * (temperatureAt(index) - 37));
    }

    /** The bytes of one record, as notified. */
    public byte[] recordBytes(int index) {
        double current = currentAt(index);
        double temp = temperatureAt(index);
        byte[] b = new byte[recordLength];
        if (recordLength == 10) {
            int cur = clamp((int) Math.round(current * 2047 / 120.0), 0, 0xFFF);
            int tc = clamp((int) Math.round((temp + 20) / 0.0719 * 1024 / 1200.0), 0, 0xFFF);
            int raw = cur | (tc << 12);
            b[0] = 10;
            b[1] = 0;
            putLe(b, 2, raw);
            putLe(b, 6, index);
        } else {
            int cur = clamp((int) Math.round(current * 2047 / 60.0), 0, 0x7FF);
            int tc = clamp((int) Math.round((temp - 31.4) / 0.3 - 1), 0, 31);
            int raw = cur | (tc << 11);
            b[0] = 8;
            b[1] = 0;
            b[2] = (byte) raw;
            b[3] = (byte) (raw >> 8);
            putLe(b, 4, index);
        }
        return b;
    }

    private static void putLe(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
        b[at + 2] = (byte) (v >> 16);
        b[at + 3] = (byte) (v >> 24);
    }

    private static int getLe(byte[] b, int at) {
        return (b[at] & 0xFF) | (b[at + 1] & 0xFF) << 8 | (b[at + 2] & 0xFF) << 16 | (b[at + 3] & 0xFF) << 24;
    }

    private static int clamp(int v, int lo, int hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    // ---- connection (called by the library stand-ins on the main looper) ----------------------

    public boolean isConnected() {
        return !links.isEmpty();
    }

    /** Returns false when the sensor cannot be reached (out of range, Bluetooth off). */
    public boolean connect(Link link) {
        if (!bluetoothEnabled || !inRange) return false;
        if (!links.contains(link)) links.add(link);
        return true;
    }

    /** Phone-side disconnect of one link. */
    public void disconnect(Link link) {
        links.remove(link);
        notifying.remove(link);
        if (links.isEmpty()) {
            mtu = 23;
            main().removeCallbacks(tick);
        }
    }

    /** Sensor-side drop: every link is lost. */
    public void dropConnection() {
        List<Link> lost = new ArrayList<>(links);
        links.clear();
        notifying.clear();
        mtu = 23;
        main().removeCallbacks(tick);
        for (Link l : lost) main().post(l::onLinkLost);
    }

    public boolean setNotifying(Link link, String characteristicUuid, boolean on) {
        if (!links.contains(link) || !NOTIFY_UUID.equalsIgnoreCase(characteristicUuid)) return false;
        if (on) {
            // Records made before anyone listened are only had by request (0x1E, ranges).
            if (notifying.isEmpty()) lastSent = Math.max(lastSent, latestIndex());
            if (!notifying.contains(link)) notifying.add(link);
            schedule();
        } else {
            notifying.remove(link);
        }
        return true;
    }

    /** Returns the MTU granted. */
    public int requestMtu(int wanted) {
        mtu = clamp(wanted, 23, 517);
        return mtu;
    }

    public boolean hasCharacteristic(String serviceUuid, String characteristicUuid) {
        if (!SERVICE_UUID.equalsIgnoreCase(serviceUuid)) return false;
        return NOTIFY_UUID.equalsIgnoreCase(characteristicUuid) || WRITE_UUID.equalsIgnoreCase(characteristicUuid)
                || POLARITY_UUID.equalsIgnoreCase(characteristicUuid);
    }

    /** Every command written so far (copies), oldest first. */
    public List<byte[]> getReceivedCommands() {
        return new ArrayList<>(commands);
    }

    /**
     * A GATT write. Returns false (a failed write) when not connected or the characteristic does not
     * take writes; answers are notified afterwards on the main looper.
     */
    public boolean write(String serviceUuid, String characteristicUuid, byte[] data) {
        if (links.isEmpty() || data == null || !SERVICE_UUID.equalsIgnoreCase(serviceUuid)) return false;
        boolean polarity = POLARITY_UUID.equalsIgnoreCase(characteristicUuid);
        if (!polarity && !WRITE_UUID.equalsIgnoreCase(characteristicUuid)) return false;
        commands.add(data.clone());
        if (data.length == 0) return true;
        int op = data[0] & 0xFF;
        if (polarity && op == 0x1D) {
            polarisedAt = now();
            lastSent = 0;
            schedule();
        } else if (polarity && op == 0x1E) {
            int latest = latestIndex();
            if (latest > 0) {
                lastSent = Math.max(lastSent, latest);
                send(latest, latest);
            }
        } else if (!polarity && op == 0x01 && data.length >= 10 && (data[1] & 0xFF) == 0x04) {
            int start = Math.max(1, getLe(data, 2));
            long end = Math.min((long) getLe(data, 2) + getLe(data, 6) - 1, latestIndex());
            if (end >= start) send(start, (int) end);
        }
        return true;
    }

    /** Notifies records from..to, as many per notification as the MTU allows. */
    private void send(int from, int to) {
        int perPacket = Math.max(1, (mtu - 3) / recordLength);
        for (int i = from; i <= to; i += perPacket) {
            int n = Math.min(perPacket, to - i + 1);
            byte[] packet = new byte[n * recordLength];
            for (int k = 0; k < n; k++) {
                System.arraycopy(recordBytes(i + k), 0, packet, k * recordLength, recordLength);
            }
            main().post(() -> {
                for (Link l : new ArrayList<>(notifying)) l.onValue(NOTIFY_UUID, packet);
            });
        }
    }

    private void onTick() {
        if (notifying.isEmpty() || polarisedAt == 0) return;
        int latest = latestIndex();
        if (latest > lastSent) {
            int from = lastSent + 1;
            lastSent = latest;
            send(from, latest);
        }
        schedule();
    }

    /** Wakes up at the next record time while someone listens. */
    private void schedule() {
        Handler h = main();
        h.removeCallbacks(tick);
        if (notifying.isEmpty() || polarisedAt == 0) return;
        long next = polarisedAt + (latestIndex() + 1L) * intervalMs;
        h.postDelayed(tick, Math.max(1, next - now()));
    }
}
