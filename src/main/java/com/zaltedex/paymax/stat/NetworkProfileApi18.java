/*
 * Adds the richest probes to the chain: the SIM group ID, a freshly triggered Wi-Fi scan list, and
 * per-cell identity and signal data from getAllCellInfo. Each probe first checks the runtime
 * permission it needs through Utils.hasPermission and yields null when it is missing. The
 * telephony probes share the lazily set telManager from the base class. When cell collection is
 * denied or throws, it falls back to the neighbouring-cell query inherited from
 * NetworkProfileApi5. Results are JSONArray lists of JSONObject entries, and a failure inside one
 * entry skips only that entry.
 */
package com.zaltedex.paymax.stat;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetworkProfileApi18 extends NetworkProfileApi11 {
    protected NetworkProfileApi18() {
    }

    /**
     * 如果已经获取了READ_PHONE_STATE权限，则返回当前SIM卡群ID
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public String getSimGid1(Context context) {
        // Stays null without READ_PHONE_STATE, matching the base default.
        String gid1 = null;
        if (Utils.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            if (telManager == null) {
                init(context);
            }
            gid1 = telManager.getGroupIdLevel1();
        }
        return gid1;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public JSONArray getCurrentWifiScannable(Context context) {
        try {
            // Without ACCESS_WIFI_STATE nothing is read at all, not even results the system
            // already holds.
            if (!Utils.hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)) {
                return null;
            }

            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            boolean enable = wifi.isWifiEnabled() || wifi.isScanAlwaysAvailable();
            // 只有WIFI开启或支持始终扫描时才采集。
            if (!enable) {
                return null;
            }
            // Without CHANGE_WIFI_STATE no new scan is started, and the method goes straight to
            // whatever results the system already holds.
            if (Utils.hasPermission(context, Manifest.permission.CHANGE_WIFI_STATE)) {
                try {
                    // 触发WIFI扫描，并最多等待2秒的扫描结果广播。
                    final Object lock = new Object();
                    IntentFilter filter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
                    // The receiver is unregistered after the wait, whether or not a broadcast came.
                    BroadcastReceiver receiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context ctx, Intent intent) {
                            try {
                                // Notifying under the same monitor the scanning thread waits on
                                // ends its 2000 ms wait early. Any error is swallowed here so the
                                // broadcast thread never sees it.
                                synchronized (lock) {
                                    try {
                                        lock.notifyAll();
                                    } catch (Exception e) {

                                    }
                                }
                            } catch (Throwable e) {
                            }
                        }
                    };
                    // The receiver is registered before startScan so that the broadcast from this
                    // scan can reach it.
                    context.registerReceiver(receiver, filter);
                    wifi.startScan();
                    synchronized (lock) {
                        // wait releases the monitor while blocked, which lets onReceive take it.
                        // If no broadcast arrives, the thread resumes after 2 s and reads whatever
                        // results exist.
                        lock.wait(2000);
                    }
                    context.unregisterReceiver(receiver);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            // Read even when no scan was triggered or the wait timed out, so the entries may come
            // from an earlier scan.
            List<ScanResult> scanLst = wifi.getScanResults();
            if (scanLst == null) {
                return null;
            }
            JSONArray result = new JSONArray();
            for (ScanResult scan : scanLst) {
                // Only access points at -85 dBm or stronger are kept, so -70 is included and -90
                // dropped. If none pass, an empty array is returned, not null.
                if ((scan.level >= -85)) {
                    JSONObject ret = new JSONObject();
                    // bssid
                    try {
                        ret.put("id", scan.BSSID);
                        ret.put("name", scan.SSID);
                        ret.put("level", scan.level);
                        ret.put("freq", scan.frequency);
                        ret.put("ts", scan.timestamp);
                        // An entry is added only after all five puts succeed; a failure drops just
                        // that access point.
                        result.put(ret);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
            return result;
        } catch (Throwable e) {
            // Any unexpected error, such as getSystemService returning null, ends in null.
            e.printStackTrace();
        }
        return null;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public JSONArray getScannableBaseStations(Context context) {
        JSONArray scannables = null;
        if (Utils.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
            || Utils.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            try {
                if (telManager == null) {
                    init(context);
                }
                // Created before the query, so a null cell list leaves an empty array, which is
                // turned into null below.
                scannables = new JSONArray();
                List<CellInfo> cellInfos = telManager.getAllCellInfo();
                if (cellInfos != null) {
                    for (int i = 0, s = cellInfos.size(); i < s; i++) {
                        CellInfo cinfo = cellInfos.get(i);
                        try {
                            JSONObject cellInfo = new JSONObject();
                            cellInfo.put("registered", cinfo.isRegistered());
                            cellInfo.put("ts", cinfo.getTimeStamp());
                            // -1 marks a field the cell type does not supply; fields still at -1
                            // are left out of the JSON. For example, a GSM cell sets LAC, CID, MCC
                            // and MNC but no bid, so basestationId is omitted.
                            int systemId = -1;
                            int networkId = -1;
                            int bid = -1;
                            int mcc = -1;
                            int mnc = -1;
                            CellSignalStrength signalStrength = null;

                            String type = null;
                            // Each technology maps its own identifiers into the shared systemId,
                            // networkId and bid slots. GSM and WCDMA use LAC and CID, LTE uses
                            // TAC, PCI and CI, and CDMA uses its system, network and base-station
                            // IDs.
                            if (cinfo instanceof CellInfoGsm) {
                                type = "GSM";
                                CellInfoGsm tcinfo = (CellInfoGsm) cinfo;
                                CellIdentityGsm tcinfoIdentity = tcinfo.getCellIdentity();
                                systemId = tcinfoIdentity.getLac();
                                networkId = tcinfoIdentity.getCid();
                                mcc = tcinfoIdentity.getMcc();
                                mnc = tcinfoIdentity.getMnc();
                                signalStrength = tcinfo.getCellSignalStrength();
                            } else if (cinfo instanceof CellInfoCdma) {
                                type = "CDMA";
                                CellInfoCdma tcinfo = (CellInfoCdma) cinfo;
                                CellIdentityCdma tcinfoIdentity = tcinfo.getCellIdentity();
                                systemId = tcinfoIdentity.getSystemId();
                                networkId = tcinfoIdentity.getNetworkId();
                                bid = tcinfoIdentity.getBasestationId();
                                CellSignalStrengthCdma st = tcinfo.getCellSignalStrength();
                                signalStrength = st;
                                // CDMA cells also record their CDMA and EVDO signal readings, plus
                                // the base station's latitude and longitude wrapped by
                                // getCdmaLocationJson.
                                cellInfo.put("cdmaDbm", st.getCdmaDbm());
                                cellInfo.put("cdmaDbm", st.getCdmaDbm());
                                cellInfo.put("cdmaEcio", st.getCdmaEcio());
                                cellInfo.put("evdoDbm", st.getEvdoDbm());
                                cellInfo.put("evdoEcio", st.getEvdoEcio());
                                cellInfo.put("evdoSnr", st.getEvdoSnr());
                                cellInfo.put("location",
                                    getCdmaLocationJson(tcinfoIdentity.getLatitude(), tcinfoIdentity.getLongitude()));

                            } else if (cinfo instanceof CellInfoWcdma) {
                                type = "WCDMA";
                                CellInfoWcdma tcinfo = (CellInfoWcdma) cinfo;
                                CellIdentityWcdma tcinfoIdentity = tcinfo.getCellIdentity();
                                systemId = tcinfoIdentity.getLac();
                                networkId = tcinfoIdentity.getCid();
                                // WCDMA puts its primary scrambling code in the basestationId
                                // slot.
                                bid = tcinfoIdentity.getPsc();
                                mcc = tcinfoIdentity.getMcc();
                                mnc = tcinfoIdentity.getMnc();
                                signalStrength = tcinfo.getCellSignalStrength();
                            } else if (cinfo instanceof CellInfoLte) {
                                type = "LTE";
                                CellInfoLte tcinfo = (CellInfoLte) cinfo;
                                CellIdentityLte tcinfoIdentity = tcinfo.getCellIdentity();
                                systemId = tcinfoIdentity.getTac();
                                networkId = tcinfoIdentity.getPci();
                                // For LTE the cell identity goes in basestationId, while the PCI
                                // fills networkId.
                                bid = tcinfoIdentity.getCi();
                                mcc = tcinfoIdentity.getMcc();
                                mnc = tcinfoIdentity.getMnc();
                                signalStrength = tcinfo.getCellSignalStrength();
                            }
                            // An unrecognised CellInfo subclass leaves every id at -1 and type
                            // null, so its entry carries only registered and ts, since putting a
                            // null type removes the key.
                            if (systemId != -1) {
                                cellInfo.put("systemId", systemId);
                            }
                            if (networkId != -1) {
                                cellInfo.put("networkId", networkId);
                            }
                            if (bid != -1) {
                                cellInfo.put("basestationId", bid);
                            }
                            if (mcc != -1) {
                                cellInfo.put("mcc", mcc);
                            }
                            if (mnc != -1) {
                                cellInfo.put("mnc", mnc);
                            }
                            // asuLevel and dbm come from the common CellSignalStrength type, so
                            // every recognised technology reports them.
                            if (signalStrength != null) {
                                cellInfo.put("asuLevel", signalStrength.getAsuLevel());
                                cellInfo.put("dbm", signalStrength.getDbm());
                            }
                            cellInfo.put("type", type);
                            scannables.put(cellInfo);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
                // An empty result becomes null, so callers see null both for missing permission
                // and for no cells. An empty result does not fall back to the neighbouring-cell
                // query.
                if (scannables.length() <= 0) {
                    scannables = null;
                }
                return scannables;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // Reached when no location permission is held or collection threw. The inherited
        // NetworkProfileApi5 version repeats the permission check and otherwise ends in the base
        // class's null.
        return super.getScannableBaseStations(context);
    }
}
