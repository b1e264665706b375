/*
 * Starts an activity from an Activity context, optionally with one piece of data packed into the
 * Intent extras. startActivity delegates with no data. startActivityWithExtra builds an explicit
 * intent and, when data is present, lets putExtraValue choose the putExtra overload by the value's
 * runtime type. Bundles and Maps are merged into the extras as top-level entries rather than
 * stored under the key.
 */
package com.velrorio.pay.utils.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * 文件描述：应用内activity页面跳转 ，允许附带参数
 */

public class ActivityNavigator {
    /**
     * 直接打开activity
     *
     * @param context   应用上下文
     * @param targetCls 将要打开的activity
     */
    public static void startActivity(Context context, Class<?> targetCls) {
        // Null key and data mean no extras are added.
        ActivityNavigator.startActivityWithExtra(context, targetCls, null, null);
    }

    /**
     * 携带参数打开activity
     *
     * @param context   应用上下文
     * @param targetCls 将要打开的activity
     * @param key       附带数据的key
     * @param data      携带的参数
     */
    public static void startActivityWithExtra(Context context, Class<?> targetCls, String key, Object data) {
        // The intent is launched with startActivityForResult and request code 0, so context must
        // be an Activity and any result returns to it with that code.
        Intent localIntent = new Intent();
        localIntent.setClass(context, targetCls);

        if (data != null) {
            ActivityNavigator.putExtraValue(localIntent, key, data);
        }

        ((Activity) context).startActivityForResult(localIntent, 0);
    }

    protected static void putExtraValue(Intent intent, String key, Object value) {
        if (value == null) {
            return;
        }

        // Key used when the caller gives none; a Bundle or Map value ignores the key entirely.
        if (key == null) {
            key = "paras";
        }

        // The first matching type wins; a value of any unlisted type, such as a Short, adds
        // nothing.
        if (value instanceof Integer) {
            intent.putExtra(key, (Integer) value);
        } else if (value instanceof String) {
            intent.putExtra(key, (String) value);
        } else if (value instanceof Boolean) {
            intent.putExtra(key, (Boolean) value);
        } else if (value instanceof Character) {
            intent.putExtra(key, (Character) value);
        } else if (value instanceof Byte) {
            intent.putExtra(key, (Byte) value);
        } else if (value instanceof Double) {
            intent.putExtra(key, (Double) value);
        } else if (value instanceof Float) {
            intent.putExtra(key, (Float) value);
        } else if (value instanceof Long) {
            intent.putExtra(key, (Long) value);
        } else if (value instanceof StringBuffer) {
            intent.putExtra(key, value.toString());
        } else if (value instanceof Bundle) {
            Bundle value1 = (Bundle) value;
            intent.putExtras(value1);
        } else if (value instanceof ArrayList) {
            ArrayList value1 = (ArrayList) value;
            if (value1 == null || value1.size() == 0) {
                return;
            }

            // The list kind is chosen from the last element only: [1, 2, 3] becomes an integer
            // list, while ["a", "b"] or [1, "b"] take the string branch.
            Object object = value1.get(value1.size() - 1);
            if (object instanceof Integer) {
                intent.putIntegerArrayListExtra(key, value1);
            } else {
                intent.putStringArrayListExtra(key, (ArrayList<String>) value);
            }
        } else if (value instanceof Map) {
            Map value1 = (Map) value;
            Iterator ite = ((Map) value).keySet().iterator();
            Bundle bundle = new Bundle();

            while (ite.hasNext()) {
                // Every key is cast to String, so a map with another key type throws
                // ClassCastException.
                String key1 = (String) ite.next();
                Object object = value1.get(key1);
                // The value classes tested are unrelated, so at most one check matches; Character
                // values and any other type are dropped without notice.
                if (object instanceof Integer) {
                    bundle.putInt(key1, (Integer) object);
                }

                if (object instanceof String) {
                    bundle.putString(key1, (String) object);
                }

                if (object instanceof Boolean) {
                    bundle.putBoolean(key1, (Boolean) object);
                }

                if (object instanceof Byte) {
                    bundle.putByte(key1, (Byte) object);
                }

                if (object instanceof Double) {
                    bundle.putDouble(key1, (Double) object);
                }

                if (object instanceof Float) {
                    bundle.putFloat(key1, (Float) object);
                }

                if (object instanceof Long) {
                    bundle.putLong(key1, (Long) object);
                }

                if (object instanceof StringBuffer) {
                    bundle.putString(key1, object.toString());
                }

                if (object instanceof ArrayList) {
                    ArrayList list = (ArrayList) object;
                    if (list == null || list.size() == 0) {
                        // An empty nested list is left out; the other entries still go in.
                        continue;
                    }

                    if (list.get(list.size() - 1) instanceof Integer) {
                        bundle.putIntegerArrayList(key1, list);
                    } else {
                        bundle.putStringArrayList(key1, (ArrayList<String>) list);
                    }
                }
            }

            // The map entries become top-level extras and replace any existing extras with the
            // same names.
            intent.putExtras(bundle);
        }

    }
}
