/*
 * Runs one single-argument callback whose branch is picked by the id given at construction,
 * casting the captured target to the type that branch expects. invoke is the entry point: several
 * ids forward to handleError, which ends or fails a task, stream, channel, future or continuation
 * from a Throwable, and ids 13, 14 and 19 forward to handleCurrency, which reacts to a picked
 * Account2. The other branches update dialogs and fragments, navigate, test membership, install an
 * HTTP plugin or rewrite timeouts. They return Unit unless the branch yields a value such as a
 * Boolean, a ScopedEntry, a String or a Throwable. The only state is the two final fields, read by
 * every branch.
 */
package app.pelledor.lambdas;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannedString;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.pelledor.ui.bottomsheets.BackupsBottomSheet;
import app.pelledor.ui.fragments.CurrenciesFragment;
import app.pelledor.ui.fragments.LabelsFragment;
import app.pelledor.ui.fragments.ReportsFragment;

import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

import ac.HttpRequestBuilder;

import ad.AbstractCollection;
import ad.CollectionHelpers;
import ad.CollectionUtils;

import dc.ByteFormat;
import dc.CoroutineLauncher;
import dc.Intrinsics;

import gf.Logger;

import app.pelledor.navigation.ChannelHolder;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import app.pelledor.navigation.NavigationEntry;
import app.pelledor.navigation.NavigationGraph;
import app.pelledor.navigation.NavigationNodeEntry;

import app.model.Account2;
import app.model.Asset;
import app.model.BackupFile;
import app.model.BudgetItem2;
import app.model.Report;
import app.model.Transaction;

import ic.AttributeKey;
import ic.AttributeStore;

import j1.ScopeProvider;
import j1.ScopedEntry;

import k0.AssetsCollector;
import k0.ViewTags;

import k1.Cancellable;
import k1.MarkerEntry;
import k1.MarkerKey;
import k1.StashSet;
import k1.ValueFactory;

import app.bindings.RadioSettingsBinding;
import app.bindings.ScrollPairBinding;

import ld.Function1;

import work.WorkerCompleter;

import app.dialog2.AdjustDialog;
import app.dialog2.ConfirmationDialog;
import app.dialog2.CurrencyDialog;
import app.dialog2.DatePickerDialog;
import app.dialog2.SetBudgetDialog;

import app.pelledor.coroutines.ActionReportFragmentToTransactionBottomSheet;
import app.pelledor.coroutines.LabelsFragmentArgs;
import app.pelledor.coroutines.ReportBudgetsFragment;
import app.pelledor.coroutines.ReportTimelineFragment;

import pro.pelledor.R;

import app.popup.CurrenciesPopup;

import qd.IdSet;

import rb.HttpRequestConfig;
import rb.PipelineScope;

import rd.ParcelReader;

import app.pelledor.core.ActionLambda;

import ub.Resource;
import ub.ResourceHolder;

import navigation.NavigationHelper;

import x2.ResultFuture;

import x3.RetryHolder;

import xb.HttpPlugin;
import xb.LoggerHolder;
import xb.PluginKeys;
import xb.ResponseValidator;
import xb.ResponseValidatorConfig;
import xb.Timeout;
import xb.TimeoutConfig;
import xb.TimeoutPlugin;

import yd.ChannelSender;

import kotlin.Unit;

/**
 * One function object whose behaviour is chosen by id. target is the captured receiver, and its
 * runtime type depends on id, so each id must be built with the matching target type or the cast
 * in that branch throws ClassCastException.
 */
public final class CallbackLambda extends md.Lambda implements Function1 {
    /**
     * Branch selector read by all three switches; it is set once in the constructor, so one
     * instance always takes the same branch.
     */
    public final int id;
    public final Object target;

    public CallbackLambda(Object obj, int i) {
        // Arity 1 matches the Function1 contract this class implements.
        super(1);
        this.id = i;
        this.target = obj;
    }

    /**
     * Reached from invoke for ids 13, 14 and 19; id 19, and any id other than 13 or 14, falls into
     * the popup branch. Each branch rejects a null account before touching target.
     */
    public final void handleCurrency(Account2 account) {
        switch (this.id) {
            case 13: {
                Intrinsics.checkNotNullParameter(account, "it");
                CurrencyDialog currencyDialog = (CurrencyDialog) this.target;
                // The selection is stored before the title is built, so the text below reads the
                // new account rather than the previous one.
                currencyDialog.selectedCurrency = account;
                ScrollPairBinding scrollPairBinding = currencyDialog.binding;
                // If the binding is not set yet, Intrinsics reports the missing "binding" property
                // and the title is never touched.
                if (scrollPairBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                StringBuilder sb = new StringBuilder();
                Account2 selected = currencyDialog.selectedCurrency;
                // Accounts of type 2 show the secondary name in parentheses, for example name
                // "Euro" with secondary name "EUR" gives "Euro (EUR)"; any other type shows the
                // name alone.
                if (selected.type == 2) {
                    sb.append(selected.name);
                    sb.append(" (");
                    sb.append(currencyDialog.selectedCurrency.secondaryName);
                    sb.append(")");
                } else {
                    sb.append(selected.name);
                }
                scrollPairBinding.titleView.setText(sb);
                return;
            }
            case 14: {
                Intrinsics.checkNotNullParameter(account, "it");
                NavController navController = NavigationHelper.findNavController((CurrenciesFragment) this.target);
                Intrinsics.checkNotNullParameter(navController, "<this>");
                NavDestination currentDestination = navController.getCurrentDestination();
                // The action id belongs to the currencies destination, so it is fired only while
                // that destination is current; a tap that arrives after navigation has left it
                // does nothing.
                if (currentDestination != null && currentDestination.getId() == R.id.currenciesFragment) {
                    Bundle bundle = new Bundle();
                    // The currency screen receives the account's currencyId and isNew set to
                    // false.
                    bundle.putInt("currencyId", account.currencyId);
                    bundle.putBoolean("isNew", false);
                    navController.navigate(R.id.action_currenciesFragment_to_currencyFragment, bundle);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(account, "it");
                CurrenciesPopup currenciesPopup = (CurrenciesPopup) this.target;
                // The popup's onSelect callback receives the account before the popup is
                // dismissed, so the callback runs while the popup is still showing.
                currenciesPopup.onSelect.invoke(account);
                currenciesPopup.dismiss();
                return;
            }
        }
    }

    /**
     * Handles completion or failure for the ids invoke routes here (0, 5, 6, 9, 21, 23, 27, 28).
     * Each branch treats a null th in its own way: some ignore it, case 9 requires the future to
     * be done already, and others act regardless of th.
     */
    public final void handleError(Throwable th) {
        switch (this.id) {
            case 0: {
                // A non-null error is queued on the store's updates as a BackgroundTask. The
                // file's entry is released below whether or not th is null.
                if (th != null) {
                    ((FileStore) this.target).updates.offer(new BackgroundTask(th));
                }
                Object lock = FileStore.activeFilesLock;
                FileStore fileStore = (FileStore) this.target;
                // activeFiles and its lock are static and shared by every FileStore, so the entry
                // keyed by this store's absolute path is removed only while the lock is held.
                synchronized (lock) {
                    FileStore.activeFiles.remove(fileStore.getFile().getAbsolutePath());
                }
                return;
            }
            // Closes the holder's channel with no cause, whatever th is.
            case 5:
                ((ChannelSender) ((ChannelHolder) this.target).channel).close(null);
                return;
            // Cancels target with no cause; th is not used.
            case 6:
                ((Cancellable) this.target).cancel(null);
                return;
            case 9: {
                // Maps the outcome onto the future. A null th requires the future to be done
                // already, or IllegalArgumentException is thrown. A CancellationException cancels
                // the future. Any other error sets the error's cause if it has one, else th
                // itself: a wrapper around an IOException sets the IOException.
                if (th == null) {
                    if (!((WorkerCompleter) this.target).future.isDone()) {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    }
                } else if (th instanceof CancellationException) {
                    ((WorkerCompleter) this.target).future.cancel(true);
                } else {
                    ResultFuture resultFuture = ((WorkerCompleter) this.target).future;
                    Throwable cause = th.getCause();
                    resultFuture.setException(cause != null ? cause : th);
                }
                return;
            }
            case 21:
                // The pipeline's stream is closed quietly only when th is non-null.
                if (th != null) {
                    ParcelReader.closeQuietly(((PipelineScope) this.target).stream, null);
                }
                return;
            case 23:
                ((Resource) (ResourceHolder) this.target).close();
                return;
            case 27:
                ((io.ktor.utils.io.ByteChannel) this.target).cancel(th);
                return;
            default:
                // Covers id 28 and any unlisted id: the continuation is resumed with a failure
                // result only for a non-null th, and a null th does nothing.
                if (th != null) {
                    ((kotlin.coroutines.Continuation) this.target).resumeWith(CoroutineLauncher.createFailure(th));
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Branches that only have side effects return this Unit; predicate and factory branches
        // return their own value instead.
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                handleError((Throwable) obj);
                return unit;
            case 1: {
                // Predicate over a map entry. CollectionUtils.contains tests the target collection
                // against what AssetsCollector.collectAssets returns for the entry's View.
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "entry");
                Iterable iterable = (Collection) this.target;
                View value = (View) entry.getValue();
                WeakHashMap views = ViewTags.views;
                return CollectionUtils.contains(iterable, AssetsCollector.collectAssets(value));
            }
            case 2: {
                // Returns true when the key is not a known argument name. The names from every
                // argument group, argumentNames and extraArgumentNames are joined into one list
                // and searched. For example, key "id" listed in any of the three gives false.
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "key");
                NavigationGraph navigationGraph = (NavigationGraph) this.target;
                ArrayList argumentNames = navigationGraph.argumentNames;
                Iterable groups = ((Map) navigationGraph.argumentGroups.getValue()).values();
                ArrayList arrayList = new ArrayList<>();
                for (NavigationEntry navigationEntry : (Iterable<NavigationEntry>) groups) {
                    CollectionHelpers.addAllTo(navigationEntry.names, arrayList);
                }
                ArrayList combined = CollectionUtils.plus(arrayList, argumentNames);
                return !CollectionUtils.plus((List) navigationGraph.extraArgumentNames.getValue(), combined).contains(str);
            }
            case 3: {
                NavigationNodeEntry navigationNodeEntry = (NavigationNodeEntry) obj;
                Intrinsics.checkNotNullParameter(navigationNodeEntry, "entry");
                // Binds each entry to the captured ScopeProvider in a new ScopedEntry.
                return new ScopedEntry((ScopeProvider) this.target, navigationNodeEntry);
            }
            case 4: {
                MarkerEntry markerEntry = (MarkerEntry) obj;
                Intrinsics.checkNotNullParameter(markerEntry, "it");
                // Uses reference equality, so an equal but distinct MarkerKey does not match.
                return markerEntry.marker == (MarkerKey) this.target;
            }
            case 5:
                handleError((Throwable) obj);
                return unit;
            case 6:
                handleError((Throwable) obj);
                return unit;
            case 8: {
                StashSet stash = (StashSet) obj;
                Intrinsics.checkNotNullParameter(stash, "stash");
                IdSet idSet = (IdSet) this.target;
                boolean found = false;
                // Stops at the first stash id found in the target IdSet; an empty stash leaves
                // found false.
                for (int id : stash.ids) {
                    if (idSet.contains(id)) {
                        found = true;
                        break;
                    }
                }
                return found;
            }
            case 9:
                handleError((Throwable) obj);
                return unit;
            case 10: {
                // Asks for confirmation before restoring the chosen backup. The title, message and
                // button text come from resources, and an ActionLambda capturing the fragment and
                // the backup is handed to the dialog.
                BackupFile backupFile = (BackupFile) obj;
                Intrinsics.checkNotNullParameter(backupFile, "it");
                Fragment fragment = (BackupsBottomSheet) this.target;
                Context requireContext = fragment.requireContext();
                String string = fragment.getString(R.string.restore_backup);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.restore_backup)");
                Object[] formatArgs = new Object[1];
                // createdTime is read as epoch milliseconds and shown in the device's default time
                // zone.
                LocalDateTime time = LocalDateTime.ofInstant(Instant.ofEpochMilli(backupFile.createdTime), ZoneId.systemDefault());
                Intrinsics.checkNotNullExpressionValue(time, "ofInstant(Instant.ofEpoc\u2026, ZoneId.systemDefault())");
                // The year is only shown for backups from another year
                String backupDate = time.format(DateTimeFormatter.ofPattern(time.getYear() == LocalDate.now().getYear()
                        ? "E, MMM d, HH:mm" : "E, MMM d, yyyy, HH:mm", Locale.ENGLISH));
                Intrinsics.checkNotNullExpressionValue(backupDate, "format(\n        DateTime\u2026  ENGLISH\n        )\n    )");
                // The formatted date fills the single placeholder of the confirmation text.
                // Locale.ENGLISH keeps day and month names in English whatever the device locale
                // is.
                formatArgs[0] = backupDate;
                String string2 = fragment.getString(R.string.drive_restore_confirmation, formatArgs);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(\n             \u2026kupDate\n                )");
                SpannedString valueOf = SpannedString.valueOf(string2);
                String string3 = fragment.getString(R.string.restore);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.restore)");
                ActionLambda actionLambda = new ActionLambda(2, fragment, backupFile);
                new ConfirmationDialog(requireContext, string, valueOf, string3, null, false, null, actionLambda, 112).show();
                return unit;
            }
            case 11: {
                Asset asset = (Asset) obj;
                Intrinsics.checkNotNullParameter(asset, "it");
                // Stores the chosen asset, shows its name as the title, then calls
                // onBalanceChanged again with the current field text so the balance is handled
                // against the new asset.
                AdjustDialog adjustDialog = (AdjustDialog) this.target;
                adjustDialog.asset = asset;
                RadioSettingsBinding radioSettingsBinding = adjustDialog.binding;
                if (radioSettingsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                radioSettingsBinding.titleView.setText(asset.name);
                RadioSettingsBinding radioSettingsBinding2 = adjustDialog.binding;
                if (radioSettingsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // editable stays null when the layout has no EditText, and onBalanceChanged
                // receives that null.
                Editable editable = null;
                EditText editText = ((TextInputLayout) radioSettingsBinding2.fifthView).getEditText();
                if (editText != null) {
                    editable = editText.getText();
                }
                AdjustDialog.onBalanceChanged(adjustDialog, editable);
                return unit;
            }
            case 12: {
                LocalDate localDate = (LocalDate) obj;
                Intrinsics.checkNotNullParameter(localDate, "it");
                ((DatePickerDialog) this.target).setDate(localDate, true);
                return unit;
            }
            case 13:
                handleCurrency((Account2) obj);
                return unit;
            case 14:
                handleCurrency((Account2) obj);
                return unit;
            case 15: {
                // Opens the label screen for the tapped label id, with isPeople from this
                // fragment's arguments passed as isPerson. Like case 14, it fires only while the
                // labels destination is current.
                int labelId = ((Number) obj).intValue();
                LabelsFragment labelsFragment = (LabelsFragment) this.target;
                NavController navController = NavigationHelper.findNavController(labelsFragment);
                LabelsFragmentArgs args = (LabelsFragmentArgs) labelsFragment.argsLazy.getValue();
                Intrinsics.checkNotNullParameter(navController, "<this>");
                NavDestination currentDestination = navController.getCurrentDestination();
                if (currentDestination != null && currentDestination.getId() == R.id.labelsFragment) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("labelId", labelId);
                    bundle.putBoolean("isPerson", args.isPeople);
                    bundle.putBoolean("isNew", false);
                    navController.navigate(R.id.action_labelsFragment_to_labelFragment, bundle);
                }
                return unit;
            }
            case 16: {
                BudgetItem2 budgetItem2 = (BudgetItem2) obj;
                Intrinsics.checkNotNullParameter(budgetItem2, "it");
                ReportBudgetsFragment reportBudgetsFragment = (ReportBudgetsFragment) this.target;
                // A zero or negative budget amount opens the dialog at 0. For example, -500
                // becomes 0 and 1200 stays 1200.
                long amount = budgetItem2.getAmount() > 0L ? budgetItem2.getAmount() : 0L;
                Account2 account2 = reportBudgetsFragment.budgetState;
                // The dialog opens only when both budgetState and the pending report are present;
                // otherwise the tap does nothing.
                if (account2 != null) {
                    Report report = (Report) reportBudgetsFragment.pendingState.getValue();
                    if (report != null) {
                        Context context = reportBudgetsFragment.requireContext();
                        BudgetCallback budgetCallback = new BudgetCallback(reportBudgetsFragment, report, budgetItem2, 4);
                        new SetBudgetDialog(context, account2, amount, budgetCallback).show();
                    }
                }
                return unit;
            }
            case 17: {
                Transaction transaction = (Transaction) obj;
                Intrinsics.checkNotNullParameter(transaction, "it");
                NavController navController = NavigationHelper.findNavController((ReportTimelineFragment) this.target);
                int assetId = transaction.assetId;
                int transactionId = transaction.transactionId;
                // The transaction screen is reached from the report destination, with
                // transactionId, assetId and the flags false and true.
                Intrinsics.M(navController, R.id.reportFragment,
                        new ActionReportFragmentToTransactionBottomSheet(transactionId, assetId, false, true));
                return unit;
            }
            case 18: {
                boolean booleanValue = (Boolean) obj;
                ReportsFragment reportsFragment = (ReportsFragment) this.target;
                // Records whether the user has scrolled, then refreshToolbar redraws the toolbar
                // from that flag.
                reportsFragment.userScrolled = booleanValue;
                ReportsFragment.refreshToolbar(reportsFragment);
                return unit;
            }
            case 19:
                handleCurrency((Account2) obj);
                return unit;
            case 20: {
                IOException exception = (IOException) obj;
                ((RetryHolder) this.target).retryRequested = true;
                return unit;
            }
            case 21:
                handleError((Throwable) obj);
                return unit;
            case 22: {
                PipelineScope pipelineScope = (PipelineScope) obj;
                Intrinsics.checkNotNullParameter(pipelineScope, "scope");
                AttributeKey installedKey = PluginKeys.installedPlugins;
                ValueFactory factory = ValueFactory.attributes;
                // The installed-plugins store is created on first use. A plugin whose key has no
                // registered config fails the not-null check below after this store exists but
                // before anything is installed.
                AttributeStore attributeStore = (AttributeStore) pipelineScope.context.computeIfAbsent(installedKey, factory);
                LinkedHashMap registry = pipelineScope.plugins.registry;
                HttpPlugin httpPlugin = (HttpPlugin) this.target;
                Object config = registry.get(httpPlugin.getKey());
                Intrinsics.checkNotNull(config);
                // The plugin is prepared from its registered config and installed into the scope.
                // The prepared value is then recorded under the plugin's key in the
                // installed-plugins store.
                Object prepared = httpPlugin.prepare((Function1) config);
                httpPlugin.install(prepared, pipelineScope);
                attributeStore.put(httpPlugin.getKey(), prepared);
                return unit;
            }
            case 23:
                handleError((Throwable) obj);
                return unit;
            case 24: {
                // Socket timeouts are rewritten into Ktor's SocketTimeoutException. Its message
                // names the URL and the configured socket timeout, and the original throwable is
                // kept as the cause. Every other throwable, and null, is returned unchanged.
                Throwable th = (Throwable) obj;
                Object rootCause = null;
                if (th != null) {
                    // Walk down to the innermost cause
                    Throwable current;
                    // For example, an IOException caused by a java.net.SocketTimeoutException
                    // stops on the SocketTimeoutException, which then matches below.
                    for (current = th; (current != null ? current.getCause() : null) != null; current = current.getCause()) {
                    }
                    rootCause = current;
                }
                if (rootCause instanceof SocketTimeoutException) {
                    HttpRequestBuilder httpRequestBuilder = (HttpRequestBuilder) this.target;
                    Logger logger = LoggerHolder.logger;
                    Intrinsics.checkNotNullParameter(httpRequestBuilder, "request");
                    StringBuilder sb = new StringBuilder("Socket timeout has expired [url=").append(httpRequestBuilder.url)
                            .append(", socket_timeout=");
                    TimeoutPlugin timeoutPlugin = Timeout.plugin;
                    TimeoutConfig timeoutConfig = (TimeoutConfig) httpRequestBuilder.getTimeoutConfig();
                    Object socketTimeout;
                    // Without a timeout config or a socket timeout value, the message reads
                    // "socket_timeout=unknown] ms".
                    if (timeoutConfig == null || (socketTimeout = timeoutConfig.socketTimeoutMillis) == null) {
                        socketTimeout = "unknown";
                    }
                    String message = sb.append(socketTimeout).append("] ms").toString();
                    th = new io.ktor.client.network.sockets.SocketTimeoutException(message, th);
                }
                return th;
            }
            case 25: {
                ResponseValidatorConfig responseValidatorConfig = (ResponseValidatorConfig) obj;
                Intrinsics.checkNotNullParameter(responseValidatorConfig, "$this$HttpResponseValidator");
                // Copies expectSuccess from the request config, then adds one ResponseValidator
                // built with a null argument.
                responseValidatorConfig.expectSuccess = ((HttpRequestConfig) this.target).expectSuccess;
                ResponseValidator responseValidator = new ResponseValidator(null);
                responseValidatorConfig.validators.add(responseValidator);
                return unit;
            }
            case 26: {
                byte byteValue = ((Number) obj).byteValue();
                ((StringBuilder) this.target).append(ByteFormat.format(byteValue));
                return unit;
            }
            case 27:
                handleError((Throwable) obj);
                return unit;
            case 28:
                handleError((Throwable) obj);
                return unit;
            default:
                // Renders collection elements: the target collection itself prints as "(this
                // Collection)", so a collection that contains itself does not recurse, and any
                // other element uses String.valueOf, which prints null as "null".
                return obj == (AbstractCollection) this.target ? "(this Collection)" : String.valueOf(obj);
        }
    }
}
