package app.util

import android.util.Log
import app.auth.AuthInfo
import app.common.BufferPool
import app.model.LabelItem
import app.model.Transaction
import app.patch.PatchSubStream
import app.query.IdPairQueryCallable
import app.query.IntQueryCallable
import app.query.TransactionReportDao
import app.components.Component
import app.components.ComponentNode
import app.components.InterfaceKey
import com.google.android.gms.internal.firebase_auth_api.zzady
import com.google.firebase.components.DependencyCycleException
import java.io.DataInputStream
import java.io.EOFException
import java.io.IOException
import kotlin.math.min

val defaultPool = BufferPool(2)
