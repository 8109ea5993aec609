/*
 * Holds ten untyped slots that its constructors fill for unrelated purposes, so the field names
 * only describe the report form. The no-argument and report-copy forms feed build(), which checks
 * that six slots are set and builds a q9.w_2 report. The provider form feeds zza(), which resolves
 * each slot as an m8.l_2 and builds a p1_2. The client and worker forms only store collaborators
 * for other code to read. Calling a method on an instance filled by a different constructor fails
 * on a null or a ClassCastException.
 */
package app.scheduling;

import android.content.Context;

import androidx.work.impl.WorkDatabase;

import app.util.e1_2;
import app.util.j0_2;
import app.util.p1_2;
import app.util.s0_2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import q9.a1_2;
import q9.q1_2;
import q9.r1_2;
import q9.x0_2;

public final class ReportDataProvider implements m8.l_2 {

    /**
     * Typed Object because the constructors store different kinds of values here. Each use site's
     * casts assume the matching constructor filled them.
     */
    public Object sdkVersion;
    public Object gmpAppId;
    public Object platform;
    public Object installationUuid;
    public Object developmentPlatform;
    public Object buildVersion;
    public Object displayVersion;
    public Object session;
    public Object files;
    public Object organization;

    public ReportDataProvider() {
    }

    public ReportDataProvider(m8.l_2 sdkVersion, j8.a0_2 gmpAppId, j8.a0_2 platform, m8.l_2 installationUuid, m8.l_2 developmentPlatform, m8.l_2 buildVersion, m8.l_2 displayVersion, m8.l_2 session, m8.l_2 files, m8.l_2 organization) {
        this.sdkVersion = sdkVersion;
        this.gmpAppId = gmpAppId;
        this.platform = platform;
        this.installationUuid = installationUuid;
        this.developmentPlatform = developmentPlatform;
        this.buildVersion = buildVersion;
        this.displayVersion = displayVersion;
        this.session = session;
        this.files = files;
        this.organization = organization;
    }

    /**
     * Copies all ten components of an existing report, so build() yields an equal report. The cast
     * throws ClassCastException if the source is some other r1_2 implementation.
     */
    public ReportDataProvider(r1_2 source) {
        q9.w_2 report = (q9.w_2) source;
        this.sdkVersion = report.b;
        this.gmpAppId = report.c;
        this.platform = report.d;
        this.installationUuid = report.e;
        this.developmentPlatform = report.f;
        this.buildVersion = report.g;
        this.displayVersion = report.h;
        this.session = report.i;
        this.files = report.j;
        this.organization = report.k;
    }

    /**
     * gmpAppId becomes a fresh insertion-ordered set, and the same set object is passed into the
     * db.m_2 stored in platform. Both therefore see every channel added to it.
     */
    public ReportDataProvider(com.google.firebase.FirebaseApp apiService, ga.d_2 configDelegate, db.h_2 paramsProvider, db.d_2 identityManager, Context context, String apiKey, final db.k_2 listener, final ScheduledExecutorService executor) {
        this.gmpAppId = new LinkedHashSet<>();
        final Set activeChannels = (Set) this.gmpAppId;
        this.platform = new db.m_2(
            apiService, configDelegate, paramsProvider, identityManager, context, apiKey, activeChannels,
            listener, executor
        );
        this.developmentPlatform = apiService;
        this.installationUuid = paramsProvider;
        this.buildVersion = configDelegate;
        this.displayVersion = identityManager;
        this.sdkVersion = context;
        this.session = apiKey;
        this.files = listener;
        this.organization = executor;
    }

    /**
     * Records the name of each missing required field, each preceded by a space, and throws if any
     * are missing. developmentPlatform, session, files and organization may stay null. Example:
     * with only sdkVersion and gmpAppId null, str becomes " sdkVersion gmpAppId" and the message
     * reads "Missing required properties: sdkVersion gmpAppId".
     */
    public final q9.w_2 build() {
        String str = "";
        if (this.sdkVersion == null) {
            str = " sdkVersion";
        }
        if (this.gmpAppId == null) {
            str = str.concat(" gmpAppId");
        }
        if (this.platform == null) {
            str = ab.q.w(str, " platform");
        }
        if (this.installationUuid == null) {
            str = ab.q.w(str, " installationUuid");
        }
        if (this.buildVersion == null) {
            str = ab.q.w(str, " buildVersion");
        }
        if (this.displayVersion == null) {
            str = ab.q.w(str, " displayVersion");
        }
        if (str.isEmpty()) {
            // The casts assume that platform holds an Integer and the other slots their report
            // types. A mistyped slot fails here rather than when it was set.
            return new q9.w_2((String) this.sdkVersion, (String) this.gmpAppId, (Integer) this.platform, (String) this.installationUuid, (String) this.developmentPlatform, (String) this.buildVersion, (String) this.displayVersion, (q1_2) this.session, (a1_2) this.files, (x0_2) this.organization);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * organization gets a new v2.w_2(14), and gmpAppId and session are left null. build()
     * therefore reports both as missing on an instance made this way.
     */
    public ReportDataProvider(Context context, androidx.work.Configuration workerConfig, androidx.work.impl.utils.taskexecutor.TaskExecutor dataSource, androidx.work.impl.foreground.ForegroundProcessor networkService, WorkDatabase database, androidx.work.impl.model.WorkSpec workSpec, ArrayList filters) {
        this.organization = new v2.w_2(14);
        // Keeps the application context, which outlives whatever context (such as an Activity) the
        // caller passed in.
        this.sdkVersion = context.getApplicationContext();
        this.installationUuid = dataSource;
        this.platform = networkService;
        this.developmentPlatform = workerConfig;
        this.buildVersion = database;
        this.displayVersion = workSpec;
        this.files = filters;
    }

    @Override
    public final Object zza() {
        // Each provider here is resolved anew on every call. gmpAppId and session are not resolved
        // but passed through m8.j_2.a instead.
        Object sdkVersionValue = ((m8.l_2) this.sdkVersion).zza();
        m8.i_2 gmpAppIdLazy = m8.j_2.a((m8.l_2) this.gmpAppId);
        Object platformValue = ((m8.l_2) this.platform).zza();
        o8.a_2 installationUuidValue = (o8.a_2) ((m8.l_2) this.installationUuid).zza();
        Object developmentPlatformValue = ((m8.l_2) this.developmentPlatform).zza();
        Object buildVersionValue = ((m8.l_2) this.buildVersion).zza();
        Object displayVersionValue = ((m8.l_2) this.displayVersion).zza();
        m8.i_2 sessionLazy = m8.j_2.a((m8.l_2) this.session);
        l8.a_2 filesValue = (l8.a_2) ((m8.l_2) this.files).zza();
        Object organizationValue = ((m8.l_2) this.organization).zza();
        Object sharedInstance = p1_2.e;
        // These casts check the resolved types. A provider that yields an unexpected type fails
        // with ClassCastException before the result is built.
        j8.p_2 sdkVersionItem = (j8.p_2) sdkVersionValue;
        j8.m_2 platformItem = (j8.m_2) platformValue;
        s0_2 developmentPlatformItem = (s0_2) developmentPlatformValue;
        j0_2 buildVersionItem = (j0_2) buildVersionValue;
        j8.y_2 displayVersionItem = (j8.y_2) displayVersionValue;
        e1_2 organizationItem = (e1_2) organizationValue;
        return new p1_2(sdkVersionItem, gmpAppIdLazy, platformItem, sessionLazy);
    }
}
