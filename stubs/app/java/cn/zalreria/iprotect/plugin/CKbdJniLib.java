/*
 * Stand-in for the native secure-keyboard library that CKbdJniLib wraps (a JNI renderer whose .so
 * is not available). It keeps the typed text, the key grid and the input rules in plain Java; the
 * GL draw calls do nothing. As with the native side, every CKbdJniLib made under one name shares
 * one keyboard state: the field and the keyboard activity each make their own instance.
 */
package cn.zalreria.iprotect.plugin;

import cn.zalreria.iprotect.utils.AlgUtils;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class CKbdJniLib {
    /** touchEvent results: no key, key pressed or text changed, done key, input at max length. */
    public static final int RESULT_NONE = -1;
    public static final int RESULT_UPDATE = 0;
    public static final int RESULT_DONE = 1;
    public static final int RESULT_FULL = (2 << 18) + 1;

    private static final String DEL = "DEL";
    private static final String DONE = "DONE";
    private static final String SHIFT = "SHIFT";
    /** Numeric keyboard (type 2): 3 columns, 4 rows. */
    private static final String[] NUM_KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", DEL, "0", DONE};
    /** Full keyboard (any other type): 10 columns, 4 rows. */
    private static final String[] FULL_KEYS = {
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "0",
            "q", "w", "e", "r", "t", "y", "u", "i", "o", "p",
            "a", "s", "d", "f", "g", "h", "j", "k", "l", DEL,
            SHIFT, "z", "x", "c", "v", "b", "n", "m", ".", DONE};

    private static final String[] MESSAGES = {"检测到调试器，请注意输入安全", "已达到最大输入长度"};
    private static final Map<String, State> STATES = new HashMap<String, State>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final byte[] MEASURE_KEY = new byte[32];
    private static int lastHandle = 0;

    static {
        RANDOM.nextBytes(MEASURE_KEY);
    }

    public int kbd_handle;
    public String kbd_name;
    private final State state;

    public CKbdJniLib(String keyboardName) {
        synchronized (STATES) {
            State s = STATES.get(keyboardName);
            if (s == null) {
                s = new State(++lastHandle);
                STATES.put(keyboardName, s);
            }
            state = s;
        }
        kbd_name = keyboardName;
        kbd_handle = state.handle;
    }

    public int getNativeHandle() {
        return state.handle;
    }

    public String[] getStringMessages() {
        return MESSAGES.clone();
    }

    /** Drops this name's shared state and its text. */
    public void release() {
        synchronized (STATES) {
            if (STATES.get(kbd_name) == state) {
                STATES.remove(kbd_name);
            }
        }
        clearPlaintext();
    }

    public void setKbdType(short type) {
        synchronized (state) {
            state.numeric = type == 2;
            state.layoutKeys();
        }
    }

    public void setKbdRandom(boolean random) {
        synchronized (state) {
            state.random = random;
            state.layoutKeys();
        }
    }

    public void setMinLength(short minLength) {
        state.minLength = minLength;
    }

    /** 0 or less: no limit. */
    public void setMaxLength(short maxLength) {
        state.maxLength = maxLength;
    }

    /** A regular expression each typed character must match; empty or invalid: no rule. */
    public void setAccepts(String accepts) {
        try {
            state.accepts = accepts == null || accepts.length() == 0 ? null : Pattern.compile(accepts);
        } catch (PatternSyntaxException e) {
            state.accepts = null;
        }
    }

    /** Comma-separated words the text must not equal. */
    public void setDictionaryFilter(String dictionary) {
        state.dictionary = dictionary == null ? new String[0] : dictionary.split(",");
    }

    /** 0: any text; 1: digits only; 2: must hold both letters and digits. */
    public void setContentType(int contentType) {
        state.contentType = contentType;
    }

    // Drawing and native behaviour settings that the stand-in does not render.
    public void setPopMode(boolean popMode) {
    }

    public void setKbdStyle(short style) {
    }

    public void setKbdMode(short mode) {
    }

    public void setFinishMode(short finishMode) {
    }

    /**
     * Hit-tests the key grid of the last setSurfaceChanged size. A key counts when the finger goes
     * down and comes up on it.
     */
    public int touchEvent(int action, float x, float y) {
        synchronized (state) {
            int key = state.keyAt(x, y);
            if (action == 0) {
                state.pressed = key;
                return key < 0 ? RESULT_NONE : RESULT_UPDATE;
            }
            if (action != 1) {
                return RESULT_NONE;
            }
            int pressed = state.pressed;
            state.pressed = -1;
            if (key < 0 || key != pressed) {
                return RESULT_NONE;
            }
            String label = state.keys[key];
            if (DONE.equals(label)) {
                return RESULT_DONE;
            }
            if (DEL.equals(label)) {
                if (state.text.length() > 0) {
                    state.text.deleteCharAt(state.text.length() - 1);
                }
            } else if (SHIFT.equals(label)) {
                state.upper = !state.upper;
            } else if (state.maxLength > 0 && state.text.length() >= state.maxLength) {
                return RESULT_FULL;
            } else {
                state.text.append(state.upper ? label.toUpperCase() : label);
            }
            return RESULT_UPDATE;
        }
    }

    public int getPlaitextLen() {
        synchronized (state) {
            return state.text.length();
        }
    }

    public void clearPlaintext() {
        synchronized (state) {
            state.text.setLength(0);
        }
    }

    /** 0 ok; -1 empty, -2 too short, -3 disallowed character, -5 in the dictionary, -6 wrong type. */
    public short verify() {
        synchronized (state) {
            String text = state.text.toString();
            if (text.length() == 0) {
                return -1;
            }
            if (text.length() < state.minLength) {
                return -2;
            }
            if (state.accepts != null) {
                for (int i = 0; i < text.length(); i++) {
                    if (!state.accepts.matcher(text.substring(i, i + 1)).matches()) {
                        return -3;
                    }
                }
            }
            for (String word : state.dictionary) {
                if (word.equals(text)) {
                    return -5;
                }
            }
            boolean digits = text.matches(".*[0-9].*");
            boolean letters = text.matches(".*[a-zA-Z].*");
            if ((state.contentType == 1 && !text.matches("[0-9]+"))
                    || (state.contentType == 2 && !(digits && letters))) {
                return -6;
            }
            return 0;
        }
    }

    /** 'L' one kind of character, 'M' two, 'H' three or more (digits, lower, upper, other). */
    public char getComplexDegree() {
        synchronized (state) {
            String text = state.text.toString();
            int kinds = (text.matches(".*[0-9].*") ? 1 : 0) + (text.matches(".*[a-z].*") ? 1 : 0)
                    + (text.matches(".*[A-Z].*") ? 1 : 0) + (text.matches(".*[^0-9a-zA-Z].*") ? 1 : 0);
            return kinds >= 3 ? 'H' : kinds == 2 ? 'M' : 'L';
        }
    }

    /** A keyed hash of the text: equal for equal input within this process, and never the text. */
    public String getMeasureValue() {
        synchronized (state) {
            try {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(MEASURE_KEY, "HmacSHA256"));
                byte[] out = mac.doFinal(state.text.toString().getBytes("UTF-8"));
                StringBuilder sb = new StringBuilder();
                for (byte b : out) {
                    sb.append(String.format("%02X", b & 0xff));
                }
                return sb.toString();
            } catch (Exception e) {
                return null;
            }
        }
    }

    /** Encrypts the text through AlgUtils; returns its result code. */
    public int getCipherText(String type, String rand, String publicKey, String exponent, StringBuffer out) {
        synchronized (state) {
            return AlgUtils.getCipherText(type, state.text.toString(), rand, publicKey, exponent, out);
        }
    }

    public void setSurfaceChanged(int width, int height, int vertical) {
        synchronized (state) {
            state.width = width;
            state.height = height;
        }
    }

    public void setSurfaceCreated() {
    }

    public void setDrawFrame() {
    }

    public void setSurfaceClose() {
    }

    public void setPopSurfaceCreated() {
    }

    public void setPopSurfaceChanged(int width, int height) {
    }

    public void setPopDrawFrame(boolean dimmed) {
    }

    public void setPopTopSurfaceCreated() {
    }

    public void setPopTopSurfaceChanged(int width, int height) {
    }

    public void setPopTopDrawFrame() {
    }

    public void setInputSurfaceCreated() {
    }

    public void setInputSurfaceChanged(int width, int height) {
    }

    public void setInputDrawFrame() {
    }

    private static final class State {
        final int handle;
        final StringBuilder text = new StringBuilder();
        boolean numeric;
        boolean random;
        boolean upper;
        String[] keys = FULL_KEYS.clone();
        int width;
        int height;
        int pressed = -1;
        short minLength;
        short maxLength;
        Pattern accepts;
        String[] dictionary = new String[0];
        int contentType;

        State(int handle) {
            this.handle = handle;
        }

        /** Sets the grid for the type; a random layout shuffles the character keys in place. */
        void layoutKeys() {
            keys = (numeric ? NUM_KEYS : FULL_KEYS).clone();
            if (!random) {
                return;
            }
            java.util.List<Integer> slots = new java.util.ArrayList<Integer>();
            java.util.List<String> chars = new java.util.ArrayList<String>();
            for (int i = 0; i < keys.length; i++) {
                if (keys[i].length() == 1) {
                    slots.add(i);
                    chars.add(keys[i]);
                }
            }
            Collections.shuffle(chars, RANDOM);
            for (int i = 0; i < slots.size(); i++) {
                keys[slots.get(i)] = chars.get(i);
            }
        }

        int keyAt(float x, float y) {
            if (width <= 0 || height <= 0 || x < 0 || y < 0 || x >= width || y >= height) {
                return -1;
            }
            int columns = numeric ? 3 : 10;
            int rows = keys.length / columns;
            return (int) (y * rows / height) * columns + (int) (x * columns / width);
        }
    }
}
