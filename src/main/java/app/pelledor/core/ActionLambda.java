/*
 * Bundles the app's zero-argument callbacks in one class. Each instance carries a case number plus
 * a target and an argument, and invoke() casts both to the types that case expects. Some cases
 * compute a value directly: a DataStore file path, a transaction loader, a serializer wrapper, an
 * enum descriptor or a map of JSON alternative names. Cases 1 to 9 hand off to runAction(), which
 * does UI and background work and returns nothing, so invoke() returns Unit for them. A case
 * number paired with objects of the wrong types fails with a ClassCastException at the cast.
 */
package app.pelledor.core;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Patterns;
import android.widget.EditText;

import android.text.TextWatcher;

import app.pelledor.MainActivity;
import app.pelledor.ui.bottomsheets.BackupsBottomSheet;
import app.pelledor.ui.fragments.AccountFragment;
import app.pelledor.ui.fragments.AssetFragment;
import app.pelledor.ui.fragments.LabelFragment;
import app.pelledor.ui.fragments.ManageFragment;
import app.pelledor.ui.fragments.ReportsFragment;
import app.pelledor.viewmodels.MainViewModel;

import backups.DatabaseRestoreCoroutine;

import kotlin.Unit;

import collections.EmptyMapHolder;
import collections.ListHelpers;
import collections.MapHelpers;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.util2.SharedUtils;

import coroutines.DispatcherSet;
import coroutines.NavigationHelper;

import crash.CrashReporter;

import app.dialog2.WaitingDialog;

import functions.Func0;

import java.io.File;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import json.AlternativeNames;
import json.JsonContext;

import scopes.ScopeFactory;
import kernel.TypeArguments;

import kotlinx.serialization.json.internal.JsonException;

import lambdas.IndexedLambda;
import lambdas.LambdaBase;

import app.model.Account2;
import model.ActionMessage;
import app.model.Asset;
import app.model.BackupFile;
import app.model.Label;
import app.model.Report;

import app.transactions.TransactionsRangeLoader;

import pro.pelledor.R;

import reports.ReportJob;

import app.util.LifecycleScopes;

import serial.KindTag;
import serial.TypeDescriptor;

import serialimpl.EnumTypeDescriptor;
import serialimpl.EnumValuesSerializer;
import serialimpl.SerializerFactoryHolder;
import serialimpl.SerializerWrapper;

import serializers.TypeSerializer;

import helpers.CoroutineLauncher;
import support.Helpers;

import app.pelledor.coroutines.DatabaseBackupCoroutine;
import app.pelledor.coroutines.DeleteAssetCoroutine;
import app.pelledor.coroutines.LabelDeleteHandler;

import util.KeyBuilder;
import utils.AlarmUtilsKt;

import work.BalanceService;

/** Several no-argument function bodies in one class; {@link #id} selects the body that runs. */
public final class ActionLambda extends LambdaBase implements Func0 {
    /**
     * Case number checked by every switch in this class. It never changes after construction, so
     * one instance always runs the same body.
     */
    public final int id;
    /**
     * First captured value, whose type depends on the case. It is a Context for case 0, a
     * MainViewModel for case 10, an enum serializer for case 12 and the descriptor name string for
     * case 13.
     */
    public final Object target;
    /**
     * Second captured value, cast per case like target. For case 13 it is the enum serializer, the
     * reverse of case 12, where it is the name.
     */
    public final Object argument;

    public ActionLambda(int i, Object obj, Object obj2) {
        // Arity 0 is passed to the lambda base, matching the no-argument invoke().
        super(0);
        this.id = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Case 12 returns the serializer's override descriptor if one is set, and otherwise a fresh
     * descriptor with one element per constant. Any other id, reached from invoke() with 13,
     * delegates to BalanceService.buildDescriptor.
     */
    public final TypeDescriptor createDescriptor() {
        int i = this.id;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 12: {
                EnumValuesSerializer enumSerializer = (EnumValuesSerializer) obj2;
                TypeDescriptor serialDescriptor = (TypeDescriptor) enumSerializer.descriptorOverride;
                // An override wins over anything built below, so the constants are only walked
                // when none was supplied.
                if (serialDescriptor != null) {
                    return serialDescriptor;
                }
                Enum[] values = (Enum[]) enumSerializer.values;
                // The element count comes from the constants array. For example, constants RED and
                // GREEN yield a descriptor of two elements named RED and GREEN, in array order.
                EnumTypeDescriptor enumDescriptor = new EnumTypeDescriptor((String) obj, values.length);
                for (Enum value : values) {
                    // Each constant's name() is used rather than toString(), and every element is
                    // added with false as its flag.
                    enumDescriptor.addElement(value.name(), false);
                }
                return enumDescriptor;
            }
            default:
                // Here target is the descriptor name and argument is the serializer, swapped from
                // case 12. The empty TypeDescriptor array means no type parameters.
                return BalanceService.buildDescriptor((String) obj2, KindTag.enumKind, new TypeDescriptor[0],
                        new IndexedLambda((EnumValuesSerializer) obj, 7));
        }
    }

    @Override
    public final Object invoke() {
        // Unit is the return value for every case that only performs side effects.
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        Object obj2 = this.argument;
        switch (this.id) {
            case 0: {
                // Case 0 resolves the DataStore file for a SessionSettingsStore and checks the
                // context before using it.
                Context context = (Context) obj;
                Helpers.checkValue(context, "applicationContext");
                String str = ((SessionSettingsStore) obj2).fileName;
                Helpers.checkParameter(str, "name");
                // The two joins build datastore/<name>.preferences_pb. For example,
                // firebase_session_settings gives
                // datastore/firebase_session_settings.preferences_pb.
                String strConcat = Helpers.withPrefix(".preferences_pb", str);
                Helpers.checkParameter(strConcat, "fileName");
                // getApplicationContext() is taken again, so the path is rooted in the
                // application's files directory even when an Activity context was passed.
                return new File(context.getApplicationContext().getFilesDir(), Helpers.withPrefix(strConcat, "datastore/"));
            }
            case 1:
                // Cases 1 to 9 share one shape: runAction() switches on the same id and does the
                // work, so the case numbers must match between the two methods.
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            case 3:
                runAction();
                return unit;
            case 4:
                runAction();
                return unit;
            case 5:
                runAction();
                return unit;
            case 6:
                runAction();
                return unit;
            case 7:
                runAction();
                return unit;
            case 8:
                runAction();
                return unit;
            case 9:
                runAction();
                return unit;
            case 10: {
                MainViewModel viewModel = (MainViewModel) obj;
                // The report is kept on the view model, and the pager as its syncJob, so a change to
                // the transactions invalidates it.
                viewModel.setReport((Report) obj2);
                // The loader is given the database, the report and the view model's current week
                // start.
                TransactionsRangeLoader pager = new TransactionsRangeLoader(viewModel.getDatabase(), (Report) obj2, viewModel.getWeekStart());
                viewModel.setSyncJob(pager);
                // The caller receives the same loader object that was stored as syncJob.
                return pager;
            }
            case 11:
                // Case 11 calls the holder's factory with the captured type arguments and wraps
                // the serializer it returns.
                return new SerializerWrapper(
                        (TypeSerializer) ((SerializerFactoryHolder) obj).factory.invoke((TypeArguments) obj2));
            case 12:
                // Cases 12 and 13 both go through createDescriptor(), which switches on the id
                // again.
                return createDescriptor();
            case 13:
                return createDescriptor();
            case 14: {
                // Case 14 maps every alternative JSON name to the index of the property that
                // declares it.
                TypeDescriptor descriptor = (TypeDescriptor) obj;
                JsonContext jsonContext = (JsonContext) obj2;
                // A LinkedHashMap keeps the names in the order the elements and their names are
                // met.
                Map map_ = new LinkedHashMap();
                SharedUtils.verify(descriptor, jsonContext);
                int elementsCount = descriptor.elementsCount();
                for (int i = 0; i < elementsCount; ++i) {
                    // Only AlternativeNames annotations are collected, and only the first of them
                    // per element is used.
                    Iterable annotations = (Iterable) descriptor.elementAnnotations(i);
                    ArrayList<Object> arrayList = new ArrayList<Object>();
                    Iterator iterator = annotations.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (next instanceof AlternativeNames) {
                            arrayList.add(next);
                        }
                    }
                    AlternativeNames jsonNames = (AlternativeNames) ListHelpers.firstItemOrNull(arrayList);
                    if (jsonNames != null) {
                        String[] names = jsonNames.names();
                        // An element without the annotation, or whose names array is null, adds
                        // nothing. An element's own name is never put in the map.
                        if (names != null) {
                            for (String name : names) {
                                // A name may belong to only one property. For example, element 0
                                // with names a and b followed by element 1 with name b finds b
                                // already mapped to 0 and throws, naming both properties. The same
                                // name twice on one element also throws.
                                if (map_.containsKey(name)) {
                                    throw new JsonException(KeyBuilder.builder("The suggested name '", name, "' for property ")
                                            .append(descriptor.elementName(i))
                                            .append(" is already one of the names for property ")
                                            .append(descriptor.elementName(((Number) MapHelpers.requireValue(map_, name)).intValue()))
                                            .append("")
                                            .append(descriptor).toString());
                                }
                                map_.put(name, i);
                            }
                        }
                    }
                }
                // When there are no alternative names at all, the shared EmptyMapHolder is
                // returned instead of the empty LinkedHashMap.
                return map_.isEmpty() ? EmptyMapHolder.INSTANCE : map_;
            }
            default: {
                TypeDescriptor descriptor1 = (TypeDescriptor) obj;
                int n = descriptor1.elementsCount();
                String[] array = new String[n];
                if (n > 0) {
                    descriptor1.elementName(0);
                    KeyBuilder.fail(obj2);
                    throw null;
                }
                // This line is reached only when the descriptor has no elements, so the returned
                // array is empty.
                return array;
            }
        }
    }

    /**
     * Holds the side-effect bodies for cases 1 to 9 of invoke(), casting target and argument per
     * case. Any id other than 1 to 8 falls through to the text-watcher removal.
     */
    public final void runAction() {
        int i = this.id;
        Object obj = this.target;
        Object obj2 = this.argument;
        switch (i) {
            case 1: {
                MainActivity mainActivity = (MainActivity) obj;
                // Analytics may be null; then logging is skipped, but the URL and finish steps
                // still run.
                FirebaseAnalytics firebaseAnalytics = mainActivity.analytics;
                if (firebaseAnalytics != null) {
                    ActionMessage message = (ActionMessage) obj2;
                    Bundle bundle = new Bundle();
                    String str2 = message.identifier;
                    // The identifier is checked before it goes into the bundle that is passed with
                    // the event name bd_mg_action.
                    Helpers.checkParameter(str2, "value");
                    bundle.putString("identifier", str2);
                    firebaseAnalytics.a(bundle, "bd_mg_action");
                }
                ActionMessage message2 = (ActionMessage) obj2;
                // The URL is opened only if it matches Android's web URL pattern; any other string
                // is skipped without notice.
                if (Patterns.WEB_URL.matcher(message2.url).matches()) {
                    try {
                        mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(message2.url)));
                    } catch (Throwable th) {
                        // A failed launch, such as no activity able to view the URL, is recorded
                        // and swallowed so the finish step below still runs.
                        CrashReporter.getInstance().record(th);
                    }
                }
                // The activity is finished whenever the message asks for it, whether or not the
                // URL was opened.
                if (message2.finishActivity) {
                    mainActivity.finish();
                }
                return;
            }
            case 2: {
                BackupsBottomSheet backupsBottomSheet = (BackupsBottomSheet) obj;
                // The back stack is popped first. The restore of the chosen backup then launches
                // in a scope taken from the sheet's view model.
                NavigationHelper.findNavigation(backupsBottomSheet).popBackStack();
                CoroutineLauncher.launch(NavigationHelper.scopeOf(backupsBottomSheet.getViewModel()), null, 0,
                        new DatabaseRestoreCoroutine(backupsBottomSheet, (BackupFile) obj2, null), 3);
                return;
            }
            case 3: {
                AccountFragment accountFragment = (AccountFragment) obj;
                Uri uri = (Uri) obj2;
                Helpers.checkValue(uri, "uri");
                int code = AccountFragment.ZERO_CODE;
                WaitingDialog progressDialog = accountFragment.getProgressDialog();
                String strS = accountFragment.s(R.string.restore_backup_in_progress);
                Helpers.checkValue(strS, "getString(R.string.restore_backup_in_progress)");
                // The dialog is shown with the restore-in-progress text before the coroutine
                // launches, so it is on screen while the work runs.
                progressDialog.setMessage(strS);
                WaitingDialog.show(progressDialog);
                CoroutineLauncher.launch(ScopeFactory.create(DispatcherSet.io), null, 0, new DatabaseBackupCoroutine(accountFragment, uri, null), 3);
                return;
            }
            case 4: {
                AssetFragment assetFragment = (AssetFragment) obj;
                // The delete coroutine for the asset runs in the lifecycle scope of the owner the
                // fragment returns.
                CoroutineLauncher.launch(LifecycleScopes.fromOwner(assetFragment.u()), null, 0,
                        new DeleteAssetCoroutine(assetFragment, (Asset) obj2, null), 3);
                return;
            }
            case 5: {
                AssetFragment assetFragment2 = (AssetFragment) obj;
                Asset asset = assetFragment2.originalAsset;
                // Currency and group are copied from the chosen account only if an original asset
                // exists, but the views are repopulated either way.
                if (asset != null) {
                    asset.currencyId = ((Account2) obj2).currencyId;
                }
                if (asset != null) {
                    asset.group = (Account2) obj2;
                }
                assetFragment2.populateViews();
                return;
            }
            case 6: {
                LabelFragment labelFragment = (LabelFragment) obj;
                CoroutineLauncher.launch(LifecycleScopes.fromOwner(labelFragment.u()), null, 0,
                        new LabelDeleteHandler((Label) obj2, labelFragment, null), 3);
                return;
            }
            case 7: {
                LocalDateTime localDateTimeNow = LocalDateTime.now();
                // target is the stored reminder time as an HH:mm string, parsed with an English
                // locale. A malformed string makes parse throw before anything is cancelled.
                LocalTime localTime = LocalTime.parse((String) obj, DateTimeFormatter.ofPattern("HH:mm", Locale.ENGLISH));
                Helpers.checkValue(localTime, "parse(this, DateTimeForm\u2026n(TIME_PATTERN, ENGLISH))");
                // Builds today's date at that hour and minute, with seconds and nanos zeroed. For
                // example, at 09:00 a reminder of 07:30 is already past and moves to tomorrow at
                // 07:30, while 21:15 stays today.
                LocalDateTime schedule = localDateTimeNow.withHour(localTime.getHour()).withMinute(localTime.getMinute()).withSecond(0)
                        .withNano(0);
                // A time already passed today goes to tomorrow
                if (schedule.compareTo(localDateTimeNow) < 0) {
                    schedule = schedule.plusDays(1L);
                }
                ManageFragment manageFragment = (ManageFragment) obj2;
                AlarmManager alarmManager = manageFragment.alarmManager;
                // An unset alarm manager throws here, before any alarm or preference is touched.
                if (alarmManager == null) {
                    Helpers.throwUninitialized("alarmManager");
                    throw null;
                }
                Context contextV = manageFragment.V();
                // The schedule is converted to epoch milliseconds in the system default zone for
                // the cancel call.
                Helpers.checkValue(schedule, "schedule");
                // The disable button cancels the reminder's alarm.
                AlarmUtilsKt.cancelDailyReminder(alarmManager, contextV, schedule.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
                // The daily_reminder preference is cleared by writing null. The field and the
                // displayed text are then reset to match.
                manageFragment.getMainViewModel().prefsRepository.editor.putString("daily_reminder", null).apply();
                manageFragment.reminderTime = null;
                manageFragment.updateReminderText();
                return;
            }
            case 8: {
                MainViewModel viewModel2 = ReportsFragment.getViewModel((ReportsFragment) obj);
                // Only the report's id is passed to the job, which runs in the reports view
                // model's scope.
                int reportId = ((Report) obj2).reportId;
                CoroutineLauncher.launch(NavigationHelper.scopeOf(viewModel2), null, 0, new ReportJob(reportId, viewModel2, null), 3);
                return;
            }
            default:
                ((EditText) obj).removeTextChangedListener((TextWatcher) obj2);
                return;
        }
    }
}
