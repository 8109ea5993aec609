/*
 * Runs one of several unrelated jobs chosen by kind, each casting target to the type its branch
 * needs. Kind 0 runs a DAO statement inside a transaction. Kind 1 probes the Google Play Billing
 * service for the highest supported subscription and in-app API levels and reports the outcome
 * through the connection object. Kinds 3, 4 and 5 and the default each fetch or build a single
 * value from target. No case is labelled 2, so kind 2 takes the default. A kind that does not
 * match target's real type throws ClassCastException.
 */
package app.query;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzaqw;
import com.google.android.gms.internal.ads.zzaqx;
import com.google.android.gms.internal.measurement.zzt;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfe;
import com.google.android.gms.internal.play_billing.zzff;

import java.util.concurrent.Callable;

import y6.p3_2;

public final class TaskDispatcher implements Callable {
    public final int kind;
    public final Object target;

    public TaskDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                // reportSql19 is executed with no bindings, so the statement it holds must have no
                // placeholders; the row count is discarded.
                TransactionReportDao transactionReportDao = (TransactionReportDao) this.target;
                androidx.sqlite.db.SupportSQLiteStatement sqliteStatement = transactionReportDao.reportSql19.acquire();
                transactionReportDao.database.beginTransaction();
                try {
                    sqliteStatement.executeUpdateDelete();
                    transactionReportDao.database.setTransactionSuccessful();
                } finally {
                    transactionReportDao.database.endTransaction();
                    transactionReportDao.reportSql19.release(sqliteStatement);
                }
                return zc.v_2.a;
            }
            case 1: {
                // Probes the billing service for the highest supported API levels.
                l4.r_2 connection = (l4.r_2) this.target;
                synchronized (connection.a) {}
                Bundle bundle;
                // TextUtils.isEmpty(null) returns true, so bundle is null here and every probe
                // below takes the zzq call rather than zzc.
                if (!TextUtils.isEmpty(null)) {
                    bundle = new Bundle();
                    bundle.putString("accountName", null);
                } else {
                    bundle = null;
                }
                // response starts at 3, so if getPackageName throws before any probe, the check at
                // the bottom takes the failure path.
                int response = 3;
                int errorCode;
                // break check jumps to the exception logging below it, while break setup skips
                // that logging and goes straight to the result reporting.
                setup: {
                    Exception exception;
                    check: {
                        String packageName;
                        int subsLevel;
                        try {
                            packageName = connection.c.e.getPackageName();
                            response = 3;
                            subsLevel = 20;
                        } catch (Exception caught) {
                            exception = caught;
                            break check;
                        }
                        try {
                            // Tries subscription levels from 20 down to 3 and stops at the first
                            // that answers 0. For example, if 20 through 18 answer nonzero and 17
                            // answers 0, subsLevel ends at 17. If none answers 0, subsLevel drops
                            // to 2 and is then set to 0.
                            while (true) {
                                if (subsLevel < 3) {
                                    subsLevel = 0;
                                    break;
                                }
                                if (bundle == null) {
                                    response = connection.c.g.zzq(subsLevel, packageName, "subs");
                                } else {
                                    response = connection.c.g.zzc(subsLevel, packageName, "subs", bundle);
                                }
                                if (response == 0) {
                                    zzb.zzi("BillingClient", "highestLevelSupportedForSubs: " + subsLevel);
                                    break;
                                }
                                subsLevel--;
                            }
                            l4.c_2 client = connection.c;
                            client.i = subsLevel >= 3;
                            if (subsLevel < 3) {
                                zzb.zzi("BillingClient",
                                        "In-app billing API does not support subscription on this device.");
                                // 9 or 1 reaches the report only when no in-app level below
                                // answers 0. Even then, 36 replaces it if c.j is below 3.
                                errorCode = 9;
                            } else {
                                errorCode = 1;
                            }
                            // The same descending search is run for in-app purchases, and the
                            // first level answering 0 is stored in c.j. If none answers, c.j keeps
                            // its earlier value and response holds the level-3 answer.
                            for (int level = 20; level >= 3; level--) {
                                if (bundle == null) {
                                    response = connection.c.g.zzq(level, packageName, "inapp");
                                } else {
                                    response = connection.c.g.zzc(level, packageName, "inapp", bundle);
                                }
                                if (response == 0) {
                                    connection.c.j = level;
                                    zzb.zzi("BillingClient", "mHighestLevelSupportedForInApp: " + level);
                                    break;
                                }
                            }
                            l4.c_2 features = connection.c;
                            int inAppLevel = features.j;
                            // Each flag records whether the in-app level reaches a threshold. For
                            // example, level 17 sets p, o, n, m, l and k, but not q or r.
                            features.r = inAppLevel >= 20;
                            features.q = inAppLevel >= 19;
                            features.p = inAppLevel >= 17;
                            features.o = inAppLevel >= 16;
                            features.n = inAppLevel >= 15;
                            features.m = inAppLevel >= 14;
                            features.l = inAppLevel >= 9;
                            features.k = inAppLevel >= 6;
                            if (inAppLevel < 3) {
                                zzb.zzj("BillingClient",
                                        "In-app billing API version 3 is not supported on this device.");
                                errorCode = 36;
                            }
                            // response here is the last in-app probe's answer, so success depends
                            // on the in-app search alone, not on subscription support.
                            if (response == 0) {
                                connection.c.a = 2;
                                break setup;
                            }
                            connection.c.a = 0;
                            connection.c.g = null;
                            break setup;
                        } catch (Exception caught) {
                            exception = caught;
                        }
                    }
                    // Any exception from a probe ends up here. State is reset as it is for a
                    // failed probe, and error code 42 is reported.
                    zzb.zzk("BillingClient", "Exception while checking if billing is supported; try to reconnect",
                            exception);
                    connection.c.a = 0;
                    connection.c.g = null;
                    errorCode = 42;
                }
                // On success, a record built with 6 is logged and l4.s_2.i is passed to
                // connection.a. Otherwise, errorCode is logged together with 6 and l4.s_2.a, and
                // that result is passed on.
                if (response == 0) {
                    v2.m_2 logger = connection.c.f;
                    zzfe builder = zzff.zzv();
                    builder.zzj(6);
                    logger.e((zzff) builder.zzc());
                    connection.a(l4.s_2.i);
                } else {
                    v2.m_2 logger = connection.c.f;
                    com.android.billingclient.api.BillingResult result = l4.s_2.a;
                    logger.d(dc.d0_2.u0(errorCode, 6, result));
                    connection.a(result);
                }
                // Outcomes are delivered through connection.a, so for this kind the Callable
                // itself always returns null.
                return null;
            }
            case 3: {
                Uri uri = (Uri) this.target;
                l5.j0_2 sharedInstance = l5.n0_2.i;
                l5.n0_2 utilities = i5.n_2.B.c;
                return l5.n0_2.i(uri);
            }
            case 4: {
                i5.m_2 source = (i5.m_2) this.target;
                zzaqw info = zzaqw.zzt(source.a.zza, source.d, false);
                return new zzaqx(info);
            }
            case 5:
                return ((r5.a_2) this.target).getViewSignals();
            // Reached for kind 2 and for any kind above 5 or below 0, so target must then be a
            // p3_2.
            default: {
                p3_2 holder = (p3_2) this.target;
                return new zzt(holder.t);
            }
        }
    }
}
