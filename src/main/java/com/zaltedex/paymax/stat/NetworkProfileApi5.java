/*
 * Collects base-station data from the telephony neighbouring-cell list and is the fallback
 * NetworkProfileApi18 uses. It needs coarse or fine location permission, fills the shared
 * telManager through init on first use, and returns null when permission is missing or no cell
 * produced an entry.
 */
package com.zaltedex.paymax.stat;

import android.Manifest;
import android.content.Context;
import android.telephony.NeighboringCellInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 通过相邻基站信息采集基站数据
 * 
 * @see #getScannableBaseStations(Context)
 */
public class NetworkProfileApi5 extends NetworkProfileApi {
    protected NetworkProfileApi5() {
    }

    @Override
    public JSONArray getScannableBaseStations(Context context) {
        JSONArray scannables = null;
        if (Utils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
            || Utils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            try {
                if (telManager == null) {
                    init(context);
                }
                scannables = new JSONArray();
                List<NeighboringCellInfo> cells = telManager.getNeighboringCellInfo();
                if (cells != null) {
                    int s = cells.size();
                    for (int i = 0; i < s; i++) {
                        NeighboringCellInfo cinfo = cells.get(i);
                        try {
                            JSONObject cellInfo = new JSONObject();
                            // Key names differ from NetworkProfileApi18's output: the cell ID goes
                            // under netId, the PSC under basestationId, and the RSSI under
                            // asuLevel.
                            cellInfo.put("systemId", cinfo.getLac());
                            cellInfo.put("netId", cinfo.getCid());
                            cellInfo.put("basestationId", cinfo.getPsc());
                            cellInfo.put("asuLevel", cinfo.getRssi());
                            // The neighbour's numeric network type is named through
                            // getNetWorkTypeString, so unknown codes appear as digits.
                            cellInfo.put("type", getNetWorkTypeString(cinfo.getNetworkType()));
                            scannables.put(cellInfo);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }

                }
                // An empty collection becomes null; an exception instead falls through to the base
                // class, which also returns null.
                if (scannables.length() <= 0) {
                    scannables = null;
                }
                return scannables;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return super.getScannableBaseStations(context);
    }
}
