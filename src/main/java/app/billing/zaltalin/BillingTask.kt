/*
 * Runs one of fifteen suspend blocks chosen by kind, all as hand-written coroutine state machines
 * driven by label and resumed through invokeSuspend. The blocks cover launching a share intent,
 * several billing calls through an IapModule, forwarding results to a CallReply, and the read,
 * update and file-watch steps of a DataStoreImpl. invoke first builds a fresh copy through create
 * and runs it from label 0, so the instance that was constructed only serves as a template. Each
 * block sets label before a suspending call, returns COROUTINE_SUSPENDED when that call suspends,
 * and on resumption checks the result with Results.throwOnFailure before continuing at the
 * recorded label. first and second double as storage for values that must survive a suspension,
 * and several blocks clear them before their last suspension.
 */
package app.billing.zaltalin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.InputEvent
import app.core.UnmatchedBranchException
import app.multiplexed.MultiCaseSuspendLambda
import bb.ReplyAdapter
import bc.SuspendLambda
import kotlinx.coroutines.channels.ClosedSendChannelException as sg
import app.billing.ProduceKt
import app.billing.t_2
import java.io.File
import java.util.concurrent.CancellationException
import k2.DisposeOnClose
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import results.Failures
import results.Results
import outcome.ResultValues
import kotlin.jvm.internal.Ref
import zaltalin.support.IapLog
import zaltalin.support.BillingProgram
import zaltalin.support.BillingProgramCall
import zaltalin.support.ExternalLinkCall
import zaltalin.support.BillingError
import zaltalin.support.StorePurchase
import zaltalin.support.AndroidPurchase
import zaltalin.support.InformationDialogParams
import zaltalin.support.DeveloperBillingTypeSwitchMap
import zaltalin.support.DeveloperError
import zaltalin.support.AcknowledgeCall
import zaltalin.support.IapModule
import zaltalin.support.AsyncLoader
import zaltalin.support.DeveloperBillingType
import zaltalin.support.ExternalLinkParams
import zaltalin.support.BillingErrors
import zaltalin.support.StorefrontQuery
import zaltalin.support.ConsumeCall
import zaltalin.support.ReportingDetailsCall
import zaltalin.PurchaseErrorPayload
import billing.BillingPlugin
import billing.CallReply
import uc.Builders
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineDispatcher
import v0.DataStoreImpl
import versions.Version
import v0.UnInitialized
import v0.Final
import v0.DataStoreLambda
import v0.FileObserverRegistration
import v0.ReadException
import wc.ChannelProducer
import xc.Collector
import xc.UnsafeFlow
import yc.ChannelFlow

/**
 * Several suspend blocks share this class: [kind] selects the block that runs,
 * and [first], [second] and [third] hold the values that block works on.
 */
class BillingTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine: 0 means not started, and each block sets it before
     * suspending so the next invokeSuspend call knows where to continue. Any value a block does
     * not expect makes that block throw the IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed at construction and used in both create and invokeSuspend to pick the block. Kinds 0
     * through 13 have their own branches, and every other value, including 14, runs the final
     * channel-flow block.
     */
    @JvmField
    val kind: Int

    /**
     * Input for some kinds and spill slot for others: kinds 1, 4, 7, 9, 12 and 14 receive the
     * create value here, while kinds 10, 11 and 13 store values here that are needed after a
     * suspension.
     */
    @JvmField
    var first: Any? = null

    /**
     * Input for most kinds, and also a spill slot: kind 11 keeps its Collector here and kind 13
     * its ChannelProducer across suspensions.
     */
    @JvmField
    var second: Any? = null

    /**
     * Never reassigned after construction, so it always holds the value the block was created
     * with, such as the Activity, CallReply, File or ChannelFlow.
     */
    @JvmField
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, completion: coroutines.Resumable?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Leaves first null. create fills it from its value for kinds 1, 4, 7, 9 and 14, while kind 10
     * leaves it null until it stores the reply there itself.
     */
    constructor(second: Any?, third: Any?, completion: coroutines.Resumable?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.second = second
        this.third = third
    }

    /**
     * Sets only third. For kinds 11 and 13, create then puts its value into second, where those
     * blocks expect the Collector or ChannelProducer.
     */
    constructor(third: Any?, completion: coroutines.Resumable?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.third = third
    }

    /**
     * Always builds a kind 12 block. The cast to SuspendLambda means a block that is not a
     * SuspendLambda fails here with a ClassCastException, not later when the update runs.
     */
    constructor(store: DataStoreImpl, block: Function2<Any?, Any?, Any?>, completion: coroutines.Resumable?) : super(2, completion) {
        this.kind = 12
        this.second = store
        this.third = block as SuspendLambda
    }

    /**
     * Copies the inputs into a new instance with label 0 and the given completion, so each run has
     * its own state. For example, kind 11 copies third as the store and puts value into second as
     * the Collector.
     */
    override fun create(value: Any?, completion: coroutines.Resumable): coroutines.Resumable {
        return when (kind) {
            0 -> BillingTask(first as o8.ShareLauncher, second as da.ShareRequest, third as Map<*, *>, completion, 0)
            1 -> BillingTask(second as n2.b_2, third as Activity, completion, 1).also { it.first = value }
            2 -> BillingTask(first as IapModule, second as BillingProgram, third as DeveloperBillingType?, completion, 2)
            3 -> BillingTask(first as IapModule, second as StorePurchase, third as Boolean?, completion, 3)
            4 -> BillingTask(second as IapModule, third as BillingProgram, completion, 4).also { it.first = value }
            5 -> BillingTask(first as IapModule, second as ExternalLinkParams, third as Activity, completion, 5)
            6 -> BillingTask(first as IapModule, second as InformationDialogParams, third as Activity, completion, 6)
            7 -> BillingTask(second as Function1<Any?, Any?>, third as Function1<Any?, Any?>, completion, 7).also { it.first = value }
            8 -> BillingTask(first as p1.a_2, second as Uri, third as InputEvent?, completion, 8)
            9 -> BillingTask(second as BillingPlugin, third as CallReply, completion, 9).also { it.first = value }
            10 -> BillingTask(second as BillingPlugin, third as CallReply, completion, 10)
            11 -> BillingTask(third as DataStoreImpl, completion, 11).also { it.second = value }
            12 -> BillingTask(second as DataStoreImpl, (third as SuspendLambda) as Function2<Any?, Any?, Any?>, completion).also { it.first = value }
            13 -> BillingTask(third as File, completion, 13).also { it.second = value }
            else -> BillingTask(second as Collector, third as ChannelFlow, completion, 14).also { it.first = value }
        }
    }

    /**
     * The result is either the block's return value or COROUTINE_SUSPENDED. In the second case the
     * completion is resumed later with the final value.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as coroutines.Resumable) as BillingTask).invokeSuspend(Unit)
    }

    /**
     * Every branch first checks label, and on a resumption the incoming result may carry a
     * failure, which Results.throwOnFailure rethrows.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val unit = Unit
                val shareRequest = second as da.ShareRequest
                val resultSink = shareRequest.c as ReplyAdapter
                val callbackHolder = shareRequest.b as Ref.ObjectRef<*>
                val sharer = first as o8.ShareLauncher
                val suspended = COROUTINE_SUSPENDED
                var failure: Throwable? = null
                var intent: Any? = null
                // Label 1 means the withContext call below suspended and has now resumed with the
                // built intent or with a failure.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        Results.throwOnFailure(result)
                        intent = result
                    } catch (ex: CancellationException) {
                        throw ex
                    } catch (ex: Throwable) {
                        failure = ex
                    }
                } else {
                    // At label 0 a failure in result is thrown outside the try, so it propagates
                    // instead of reaching resultSink.
                    Results.throwOnFailure(result)
                    try {
                        val dispatcher = sharer.e_2 as CoroutineDispatcher
                        // The intent is built by MultiCaseSuspendLambda on sharer.e_2's
                        // dispatcher, using the map held in third.
                        val block = MultiCaseSuspendLambda(sharer, third as Map<*, *>, null, 1)
                        label = 1
                        intent = Builders.withContext(dispatcher, block, this)
                        if (intent === suspended) {
                            return suspended
                        }
                    } catch (ex: CancellationException) {
                        throw ex
                    } catch (ex: Throwable) {
                        failure = ex
                    }
                }
                // Both the direct path and the resumed path end here. A captured failure skips the
                // launch and goes straight to the failure report below.
                if (failure == null) {
                    try {
                        o8.ShareLauncher.a(sharer, intent as Intent)
                        val error = ResultValues.exceptionOrNull(unit)
                        if (error == null) {
                            return unit
                        }
                        val callback = callbackHolder.element as ma.ShareSuccessManager
                        callback.b.set(true)
                        callback.a = null
                        resultSink.d("Share failed", error.message, error)
                        return unit
                    } catch (ex: CancellationException) {
                        throw ex
                    } catch (ex: Throwable) {
                        failure = ex
                    }
                }
                // failure is non-null here, because every path through the block above either
                // returns or records the caught exception.
                val outcome = Failures.create(failure!!)
                val error = ResultValues.exceptionOrNull(outcome)
                if (error == null) {
                    return unit
                }
                // The same steps as the earlier report: flag b is set and a is cleared on the
                // ShareSuccessManager before resultSink.d receives "Share failed" with the
                // exception's message and the exception itself.
                val callback = callbackHolder.element as ma.ShareSuccessManager
                callback.b.set(true)
                callback.a = null
                resultSink.d("Share failed", error.message, error)
                return unit
            }

            1 -> {
                val tracker = second as n2.b_2
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    // first holds the ChannelProducer that create received as its value. The
                    // consumer built from it is the one registered below.
                    val producer = first as ChannelProducer
                    val consumer = n2.i(producer, 0)
                    (tracker.b as o2.a_2).b(third as Activity, m.a_2(2), consumer)
                    val onClose = n2.j_2(0, tracker, consumer)
                    // awaitClose suspends with the producer and onClose, and this block returns
                    // Unit once it resumes at label 1.
                    label = 1
                    if (ProduceKt.awaitClose(producer, onClose, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            2 -> {
                // On resumption the executor's result is returned unchanged as the block's value.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(result)
                    return result
                }
                Results.throwOnFailure(result)
                // A missing client and a client whose I() is false both raise the same BillingError.notReady.
                val client = (first as IapModule).b ?: throw BillingError.notReady
                if (!client.I()) throw BillingError.notReady
                // The log line is written only after both readiness checks pass.
                IapLog.a("Creating billing program reporting details for: " + (second as BillingProgram), "ZaltaLinModule")
                val programToNative = IapModule.h(second as BillingProgram)
                val program = second as BillingProgram
                val linkType = third as DeveloperBillingType?
                val extLinkType = if (linkType == null) -1 else DeveloperBillingTypeSwitchMap.`$SwitchMap$na$i`[linkType.ordinal]
                // Example: linkType null gives -1, so program BillingChoice yields 1 and any other
                // program yields null. A switch-map value of 2 yields 2 regardless of program, and
                // any value other than -1, 1, 2 or 3 throws UnmatchedBranchException.
                val programType: Int? = when (extLinkType) {
                    1 -> 1
                    2 -> 2
                    -1, 3 -> if (program == BillingProgram.BillingChoice) 1 else null
                    else -> throw UnmatchedBranchException(13, 0.toByte())
                }
                val executor = (first as IapModule).e_2
                val request = ReportingDetailsCall(programToNative, programType, client, second as BillingProgram)
                label = 1
                // executor.i's value is returned directly, and can be COROUTINE_SUSPENDED, since
                // label is already 1.
                return executor.i(client, request, this)
            }

            3 -> {
                val suspended = COROUTINE_SUSPENDED
                val billingResult: app.billing.BillingResult
                if (label != 0) {
                    // Labels 1 and 2 both resume with the BillingResult from executor.i.
                    if (label != 1 && label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(result)
                    billingResult = result as app.billing.BillingResult
                } else {
                    Results.throwOnFailure(result)
                    val connection = (first as IapModule).b ?: throw BillingError.notReady
                    if (!connection.I()) throw BillingError.notReady
                    // A null token becomes an empty string, so a missing token and a
                    // whitespace-only token such as "  " both throw the same DeveloperError.
                    val token = (second as AndroidPurchase).q ?: ""
                    if (token.isBlank()) {
                        throw DeveloperError("Missing purchase token on purchase")
                    }
                    // Only an explicit true takes the ConsumeCall path, which resumes at label 1. Null and
                    // false take the AcknowledgeCall path at label 2, and both labels resume into the same
                    // response check.
                    if (third as Boolean? != true) {
                        val f_2Var = d3.f_2(15, false)
                        f_2Var.b = token
                        val executor = (first as IapModule).e_2
                        val call = AcknowledgeCall(connection, f_2Var, 1)
                        label = 2
                        val result3 = executor.i(connection, call, this)
                        if (result3 === suspended) {
                            return suspended
                        }
                        billingResult = result3 as app.billing.BillingResult
                    } else {
                        val param = t_2()
                        param.a = token
                        val executor = (first as IapModule).e_2
                        val call = ConsumeCall(connection, param, 1)
                        label = 1
                        val result3 = executor.i(connection, call, this)
                        if (result3 === suspended) {
                            return suspended
                        }
                        billingResult = result3 as app.billing.BillingResult
                    }
                }
                // Reached both directly and after resuming, so both call types are checked in the
                // same way.
                val responseCode = billingResult.responseCode
                // Any response code other than 0 fails the call with that code and
                // billingResult.debugMessage.
                if (responseCode != 0) {
                    throw BillingErrors.c(responseCode, billingResult.debugMessage, null)
                }
                return Unit
            }

            4 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(result)
                    return result
                }
                Results.throwOnFailure(result)
                // The ContextScope received by create is handed to BillingProgramCall. first is
                // then cleared so that the suspended frame no longer holds it.
                val callback = first as uc.ContextScope
                val bridge = (second as IapModule).b ?: throw BillingError.notReady
                if (!bridge.I()) throw BillingError.notReady
                IapLog.a("Checking billing program availability for: " + (third as BillingProgram), "ZaltaLinModule")
                val programToNative = IapModule.h(third as BillingProgram)
                val module = second as IapModule
                val executor = module.e_2
                val program = third as BillingProgram
                val call = BillingProgramCall(bridge, programToNative, module, program, callback)
                first = null
                label = 1
                // Like kind 2, the executor's result is returned as is, and on resumption it is
                // returned unchanged.
                return executor.i(bridge, call, this)
            }

            5 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(result)
                    return result
                }
                Results.throwOnFailure(result)
                val connection = (first as IapModule).b ?: throw BillingError.notReady
                if (!connection.I()) throw BillingError.notReady
                val req = second as ExternalLinkParams
                // The request is logged before launchMode and linkType are validated, so rejected
                // requests are logged too.
                IapLog.a(
                    "Launching external link: program=" + req.a + ", launchMode=" + req.c + ", linkType=" + req.d,
                    "ZaltaLinModule"
                )
                // IapModule.h runs before the mode and link-type checks, so a failure inside it
                // comes before those DeveloperErrors.
                val programToNative = IapModule.h((second as ExternalLinkParams).a)
                // Maps enum ordinals to the values the call expects. For example, ordinal 1 gives
                // 1 and ordinal 2 gives 2, ordinal 0 (UNSPECIFIED) is rejected, and any higher
                // ordinal throws UnmatchedBranchException.
                val launchMode = when ((second as ExternalLinkParams).c.ordinal) {
                    0 -> throw DeveloperError("Cannot launch with UNSPECIFIED launch mode")
                    1 -> 1
                    2 -> 2
                    else -> throw UnmatchedBranchException(13, 0.toByte())
                }
                // Uses the same ordinal mapping as launchMode, so ordinal 0 is rejected with its
                // own message.
                val linkType = when ((second as ExternalLinkParams).d.ordinal) {
                    0 -> throw DeveloperError("Cannot launch with UNSPECIFIED link type")
                    1 -> 1
                    2 -> 2
                    else -> throw UnmatchedBranchException(13, 0.toByte())
                }
                val module = first as IapModule
                val executor = module.e_2
                val call = ExternalLinkCall(programToNative, launchMode, linkType, second as ExternalLinkParams, connection, third as Activity, module)
                label = 1
                return executor.i(connection, call, this)
            }

            6 -> {
                val billingChoice = BillingProgram.BillingChoice
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(result)
                    return result
                }
                Results.throwOnFailure(result)
                // The readiness checks run before any program check, so a missing or unready
                // client reports notReady even for an unsupported program.
                val connection = (first as IapModule).b ?: throw BillingError.notReady
                if (!connection.I()) throw BillingError.notReady
                val program = (second as InformationDialogParams).a
                // An unspecified program defaults to BillingChoice. IapModule.h runs before the check,
                // so a failure inside it comes first. Every other program is then rejected.
                val resolvedProgram = if (program == BillingProgram.Unspecified) billingChoice else program
                val platformProgram = IapModule.h(resolvedProgram)
                if (resolvedProgram != billingChoice) {
                    throw DeveloperError("showBillingProgramInformationDialog only supports BILLING_CHOICE")
                }
                val module = first as IapModule
                val executor = module.e_2
                // The call gets the program after IapModule.h has converted it, together with the
                // original dialog params.
                val call = BillingProgramCall(platformProgram, second as InformationDialogParams, connection, third as Activity, module)
                label = 1
                return executor.i(connection, call, this)
            }

            7 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(result)
                    return result
                }
                Results.throwOnFailure(result)
                // Both loaders start in the scope taken from first before anything is awaited, so
                // they run at the same time.
                val scope = first as uc.ContextScope
                val deferreds = arrayOf<Deferred<Any?>>(
                    Builders.async(scope, null, AsyncLoader(second as Function1<Any?, Any?>, null, 0), 3),
                    Builders.async(scope, null, AsyncLoader(third as Function1<Any?, Any?>, null, 1), 3)
                )
                first = null
                label = 1
                // The awaited list of both results becomes the block's value, and first is already
                // cleared because the scope is no longer needed.
                return uc.AwaitAll(deferreds).await(this)
            }

            8 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    // The manager comes from field a of the p1.a_2 in first, and its e call gets
                    // the Uri and the optional InputEvent.
                    val manager = (first as p1.a_2).a
                    val uri = second as Uri
                    val inputEvent = third as InputEvent?
                    label = 1
                    if (manager.e(uri, inputEvent, this) === suspended) {
                        return suspended
                    }
                }
                // The value from manager.e is discarded, and the block always completes with Unit.
                return Unit
            }

            9 -> {
                val unit = Unit
                val reply = third as CallReply
                val suspended = COROUTINE_SUSPENDED
                var payload: Any? = null
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // A failure delivered on resumption is reported through the reply and not
                    // rethrown, so this coroutine ends normally.
                    try {
                        Results.throwOnFailure(result)
                        payload = result
                    } catch (ex: Exception) {
                        reply.d("service-error", "Billing error", ex.message)
                        return unit
                    }
                } else {
                    // At label 0 a failure in result is thrown before the try, so it is not
                    // converted into a "service-error" reply.
                    Results.throwOnFailure(result)
                    try {
                        val module = (second as BillingPlugin).k
                        // A plugin without an IAP module is answered with "not-prepared" and never
                        // starts the query.
                        if (module == null) {
                            reply.d("not-prepared", "Billing client not ready", "IAP module not initialized.")
                            return unit
                        }
                        first = null
                        label = 1
                        // The work runs on the Dispatchers.IO dispatcher. first is cleared before
                        // suspending because only the reply in third is used afterwards.
                        payload = Builders.withContext(kotlinx.coroutines.Dispatchers.IO, StorefrontQuery(module, null, 2), this)
                        if (payload === suspended) {
                            return suspended
                        }
                    } catch (ex: Exception) {
                        reply.d("service-error", "Billing error", ex.message)
                        return unit
                    }
                }
                // The payload is cast to String? before it is passed to reply.b, and an exception
                // from that step is also reported as "service-error".
                try {
                    reply.b(payload as String?)
                    return unit
                } catch (ex: Exception) {
                    reply.d("service-error", "Billing error", ex.message)
                    return unit
                }
            }

            10 -> {
                val unit = Unit
                val module = second as BillingPlugin
                val reply = third as CallReply
                val suspended = COROUTINE_SUSPENDED
                var payload: Any? = null
                val target: CallReply
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The reply saved in first before suspending is restored here as target for
                    // the success call.
                    target = first as CallReply
                    try {
                        Results.throwOnFailure(result)
                        payload = result
                    } catch (ex: PurchaseErrorPayload) {
                        // PurchaseErrorPayload failures report their own code from ex.a(), and all other
                        // exceptions report the generic "service-error".
                        reply.d(ex.a(), ex.message, BillingPlugin.errorJson(module, ex))
                        return unit
                    } catch (ex: Exception) {
                        reply.d("service-error", "Billing error", ex.message)
                        return unit
                    }
                } else {
                    Results.throwOnFailure(result)
                    try {
                        // As in kind 9, a missing module is answered with "not-prepared" and
                        // nothing is loaded.
                        val iapModule = module.k
                        if (iapModule == null) {
                            reply.d("not-prepared", "Billing client not ready", "IAP module not initialized.")
                            return unit
                        }
                        // iapModule.t gets the plugin's e_2 only when e_2 is non-null, and a null
                        // value skips that call and goes on to the load.
                        val activity = module.e_2
                        if (activity != null) {
                            iapModule.t(activity)
                        }
                        val loader = iapModule.F.l
                        // The reply is stored in first so that it is still available if loader
                        // suspends.
                        first = reply
                        label = 1
                        // The loader taken from iapModule.F.l is called with this block as its
                        // continuation, so a suspension resumes at label 1 above.
                        payload = loader.invoke(this)
                        if (payload === suspended) {
                            return suspended
                        }
                    } catch (ex: PurchaseErrorPayload) {
                        reply.d(ex.a(), ex.message, BillingPlugin.errorJson(module, ex))
                        return unit
                    } catch (ex: Exception) {
                        reply.d("service-error", "Billing error", ex.message)
                        return unit
                    }
                    target = reply
                }
                // An error while delivering the payload is reported with the same two-way mapping
                // as errors from the load itself.
                try {
                    target.b(payload)
                    return unit
                } catch (ex: PurchaseErrorPayload) {
                    reply.d(ex.a(), ex.message, BillingPlugin.errorJson(module, ex))
                    return unit
                } catch (ex: Exception) {
                    reply.d("service-error", "Billing error", ex.message)
                    return unit
                }
            }

            11 -> {
                val unit = Unit
                val store = third as DataStoreImpl
                val suspended = COROUTINE_SUSPENDED
                val collector: Collector
                val state: Version
                // Label 2 resumes after collector.emit, restoring the Data state from first and
                // the collector from second before the flow is chained.
                if (label == 2) {
                    state = first as v0.Data
                    collector = second as Collector
                    Results.throwOnFailure(result)
                } else {
                    val current: Any?
                    when (label) {
                        0 -> {
                            Results.throwOnFailure(result)
                            collector = second as Collector
                            second = collector
                            label = 1
                            // The current state is read by DataStoreLambda on the context from
                            // store.c.realContext(), and the result becomes current either
                            // directly or at label 1.
                            current = Builders.withContext(store.c.realContext(), DataStoreLambda(store, null, 2), this)
                            if (current === suspended) {
                                return suspended
                            }
                        }

                        1 -> {
                            collector = second as Collector
                            Results.throwOnFailure(result)
                            current = result
                        }

                        // Label 3 resumes after the chained flow has finished collecting, so the
                        // block simply completes.
                        3 -> {
                            Results.throwOnFailure(result)
                            return unit
                        }

                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // A state that is none of the four checked types falls through to chaining the
                    // update flow without emitting anything first.
                    state = current as Version
                    // A Data state emits its value before the update flow is chained. ReadException rethrows
                    // its stored exception, and Final ends with no emission.
                    if (state is v0.Data) {
                        val value = state.b
                        second = collector
                        first = state
                        label = 2
                        if (collector.emit(value, this) === suspended) {
                            return suspended
                        }
                    } else {
                        if (state is UnInitialized) {
                            throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        }
                        if (state is ReadException) {
                            throw state.b
                        }
                        if (state is Final) {
                            return unit
                        }
                    }
                }
                // Chain the store's update flow and collect it into the caller's collector.
                val updates = store.h.b
                val startBlock = DataStoreLambda(store, null, 0)
                val startedFlow = UnsafeFlow(0, startBlock, updates)
                val limitBlock = m9.NotFinal(2, null, 1)
                val limitedFlow = UnsafeFlow(2, startedFlow, limitBlock)
                // The mapping step gets the state read at the start, the same one whose value may
                // already have been emitted.
                val mapBlock = MultiCaseSuspendLambda(state, null, 10)
                val mappedFlow = UnsafeFlow(1, limitedFlow, mapBlock)
                val dataFlow = v0.DataValues(mappedFlow, 0)
                val completionBlock = v0.DataCompletion(store, null)
                val resultFlow = xc.OnCompletionFlow(dataFlow, completionBlock, 0)
                // Both slots are cleared before the final suspension so the frame does not keep
                // the state or collector alive, since the collector is already held in a local
                // variable.
                second = null
                first = null
                label = 3
                // A collector of type xc.ThrowingCollector fails at once with its stored exception instead of
                // collecting.
                if (collector is xc.ThrowingCollector) {
                    throw collector.cause
                }
                val outcome = resultFlow.collect(collector, this)
                // The block completes with Unit once collect finishes, or returns
                // COROUTINE_SUSPENDED while it is running.
                return if (outcome === suspended) suspended else unit
            }

            12 -> {
                val store = second as DataStoreImpl
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(result)
                    return result
                }
                Results.throwOnFailure(result)
                val scope = first as uc.ContextScope
                // The caller suspends on ack below, and the value or failure that completes ack
                // becomes the block's result.
                val ack = uc.CompletableDeferredImpl()
                val currentState = store.h.e()
                // The message bundles the transform block from third, ack, the state from
                // store.h.e() and the caller's context.
                val message = v0.UpdateMessage((third as SuspendLambda) as Function2<Any?, Any?, Any?>, ack, currentState, scope.realContext())
                val actor = store.l
                // The message is offered without suspending. A closed channel rethrows its close
                // cause, or sg when there is none, and a wc.FailedResult result fails the check.
                val sendResult = actor.d.trySend(message)
                if (sendResult is wc.ClosedResult) {
                    val cause = sendResult.cause
                    throw cause ?: sg("Channel was closed normally")
                }
                if (sendResult is wc.FailedResult) {
                    throw IllegalStateException("Check failed.")
                }
                // Only the first pending message starts the consumer coroutine.
                if (actor.e_2.getAndIncrement() == 0) {
                    Builders.launch(actor.b, null, j9.ActorConsumer(actor, null, 13), 3)
                }
                label = 1
                // Label 1 resumes with ack's value, which is returned unchanged.
                return ack.await(this)
            }

            13 -> {
                val suspended = COROUTINE_SUSPENDED
                val producer: ChannelProducer
                val registration: FileObserverRegistration
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        Results.throwOnFailure(result)
                        return Unit
                    }
                    registration = first as FileObserverRegistration
                    producer = second as ChannelProducer
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    producer = second as ChannelProducer
                    val file = third as File
                    val callback = o1.FileChangeCallback(1, file, producer)
                    // A file with no parent directory fails here with a NullPointerException
                    // before anything is registered.
                    val parentFile = file.parentFile!!
                    // The canonical path is used as the map key, so different spellings of the
                    // same directory share one observer.
                    val path = parentFile.canonicalFile.path
                    // Observers are shared per directory; the first listener starts watching.
                    synchronized(v0.MulticastFileObserver.b) {
                        val observers = v0.MulticastFileObserver.c
                        var observer = observers.get(path)
                        if (observer == null) {
                            observer = v0.MulticastFileObserver(path)
                            observers.put(path, observer)
                        }
                        val sharedObserver = observer as v0.MulticastFileObserver
                        sharedObserver.a.add(callback)
                        if (sharedObserver.a.size == 1) {
                            sharedObserver.startWatching()
                        }
                    }
                    // The registration records the path and callback so that the close handler can
                    // find them later.
                    registration = FileObserverRegistration(0, path, callback)
                    val unit = Unit
                    // The producer and registration are saved in second and first because both are
                    // needed after the send resumes at label 1.
                    second = producer
                    first = registration
                    label = 1
                    // One Unit is sent right after registration, so the consumer gets a first
                    // signal before any change in the file.
                    if ((producer as wc.ProducerCoroutine).sender.send(unit, this) === suspended) {
                        return suspended
                    }
                }
                // Waits until the producer closes, then DisposeOnClose releases the registration.
                val onClose = DisposeOnClose(registration, 5)
                // Both slots are cleared before the last suspension, and the handler keeps its own
                // reference to the registration.
                second = null
                first = null
                label = 2
                if (ProduceKt.awaitClose(producer, onClose, this) === suspended) {
                    return suspended
                }
                return Unit
            }

            else -> {
                // Handles kind 14 and any other kind without its own branch.
                val unit = Unit
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    Results.throwOnFailure(result)
                    return unit
                }
                Results.throwOnFailure(result)
                val scope = first as uc.ContextScope
                val collector = second as Collector
                // The channel is created in the caller's scope and fully drained into the
                // collector; the true flag is passed to xc.FlowKt.emitAll.
                val channel = (third as ChannelFlow).produceImpl(scope)
                // first is cleared before suspending, since the produced channel has already been
                // taken from the scope.
                first = null
                label = 1
                val outcome = xc.FlowKt.emitAll(collector, channel, true, this)
                // Label 1 resumes once emitAll has finished, and the block then completes with
                // Unit.
                return if (outcome === suspended) suspended else unit
            }
        }
    }
}
