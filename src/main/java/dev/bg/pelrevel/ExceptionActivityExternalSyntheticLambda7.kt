/*
 * A single zero-argument function class holds three untyped arguments and an integer classId, and
 * invoke casts those arguments to the types the chosen branch needs and then runs that branch. The
 * branches are unrelated: a clipboard copy, settling bring-into-view requests, building lazy list
 * and pager content, bottom sheet and tooltip actions, composition stack traces, navigation,
 * opening a URI, profile and settings actions, an error message and certificate chain cleaning.
 * Each classId must be paired with arguments of matching types, because a mismatch only fails with
 * ClassCastException when invoke runs. Any id outside 0..14 falls into the certificate branch.
 */
package dev.bg.pelrevel

import androidx.collection.`ObjectListKt$$ExternalSyntheticOutline0`
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.ContentInViewNode.Request
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo
import androidx.compose.foundation.pager.PagerLayoutIntervalContent
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.material3.`ModalBottomSheetKt$ModalBottomSheet$5$1`
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.TooltipStateImpl
import androidx.compose.runtime.DerivedSnapshotState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.composer.gapbuffer.GapAnchor
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.composer.gapbuffer.changelist.OperationErrorContext
import androidx.compose.runtime.internal.AtomicInt
import androidx.compose.runtime.internal.AwaiterQueue.Awaiter
import androidx.compose.runtime.tooling.ComposeStackTrace
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.ui.focus.`FocusTargetNode$invalidateFocus$1`
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.paging.`PageFetcher$flow$1`
import androidx.tracing.Trace
import coil3.disk.`DiskLruCache$launchCleanup$1`
import com.google.common.base.Splitter
import dev.bg.pelrevel.data.model.response.Profile
import dev.bg.pelrevel.ui.Route.Post
import dev.bg.pelrevel.ui.Route.Setup
import dev.bg.pelrevel.ui.screens.profile.ProfileContract.ProfileState
import dev.bg.pelrevel.ui.screens.profile.ProfileViewModel
import dev.bg.pelrevel.ui.screens.settings.SettingsViewModel
import io.github.daldelin.composemediaplayer.VideoPlayerState
import io.ktor.client.engine.okhttp.`OkHttpEngine$1`
import io.ktor.events.Events
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.format.MonthNameDirective
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.Request.Builder
import okhttp3.internal.`_UtilJvmKt$$ExternalSyntheticLambda0`
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref.IntRef
import kotlin.ranges.IntRange

// One Function0 shared by several lambdas; classId selects the body that runs.
class ExceptionActivityExternalSyntheticLambda7 public constructor(val arg0: Any?, val arg1: Any?, val arg2: Any?, val classId: Int) : () -> Any? {
  /**
   * Stores the first string in arg0 and the controller in arg1, which is the layout branch 10
   * reads, so a later call navigates to Post(first, second).
   */
  public constructor(controller: NavHostController, first: String, second: String) : this(first, controller, second, 10)

  /**
   * Puts uri in arg0, the callback in arg1 and the handler in arg2, matching the casts in branch
   * 11.
   */
  public constructor(onOpen: () -> Any?, uriHandler: AndroidUriHandler, uri: String) : this(uri, onOpen, uriHandler, 11)

  /**
   * Casts to MutableState<Any?>, Function1 and Function4 cannot be checked at runtime, so a wrong
   * element type only fails where the value is later used.
   */
  @Suppress("UNCHECKED_CAST")
  public override operator fun invoke(): Any? {
    // Shared result for the branches that run only for their effect.
    val unit = Unit
    when (classId) {
      0 -> {
        val text = arg0 as String
        val scope = arg1 as CoroutineScope
        val clipboard = arg2 as Clipboard
        // An empty string launches nothing, but the branch still returns Unit.
        if (text.isNotEmpty()) {
          scope.launch(block = `PageFetcher$flow$1`(clipboard, text, null, 16) as suspend CoroutineScope.() -> Unit)
        }
        return unit
      }
      1 -> {
        val node = arg0 as ContentInViewNode
        val animationState = arg1 as UpdatableAnimationState
        val spec = arg2 as BringIntoViewSpec
        val bringIntoViewRequests: LazyLayoutBeyondBoundsInfo = node.bringIntoViewRequests
        // Requests are taken from the end of the vector. Each one whose bounds are null or already
        // fully visible is removed and resumed with Unit. The loop ends at an empty vector or at a
        // request still partly out of view, so with three requests where only the last two fit,
        // two are resumed.
        while (true) {
          val beyondBoundsItems: MutableVector<*> = bringIntoViewRequests.beyondBoundsItems
          var size = beyondBoundsItems.size
          if (size == 0) {
            break
          }
          if (size == 0) {
            `_UtilJvmKt$$ExternalSyntheticLambda0`.m("MutableVector is empty.")
            return null
          }
          size--
          val requestBounds = (beyondBoundsItems.content[size] as Request).currentBounds.invoke() as Rect?
          // Stop at the first request that is not fully visible yet
          if (requestBounds != null && !ContentInViewNode.`isMaxVisible__EQwtKw$default`(node, requestBounds, 0L, 0L, 3)) {
            break
          }
          val items: MutableVector<*> = bringIntoViewRequests.beyondBoundsItems
          (items.removeAt(items.size - 1) as Request).continuation.resumeWith(Result.success(unit))
        }
        // Focus tracking is switched off once the focused rect is fully visible; a null rect
        // leaves it on.
        if (node.trackingFocusedChild) {
          val focusedRect = node.getFocusedRect.invoke() as Rect?
          if (focusedRect != null && ContentInViewNode.`isMaxVisible__EQwtKw$default`(node, focusedRect, 0L, 0L, 3)) {
            node.trackingFocusedChild = false
          }
        }
        // Computed only after the queue and the focus flag have been updated, so it sees their new
        // state.
        animationState.value = ContentInViewNode.`_access$calculateScrollDelta_I_oMVgE`(node, spec, 0L)
        return unit
      }
      2 -> {
        val intervalState = arg0 as DerivedSnapshotState
        val listState = arg1 as LazyListState
        val itemScope = arg2 as LazyItemScopeImpl
        val intervalContent = intervalState.value as LazyListIntervalContent
        // The nearest range from the scroll position and the current interval content form the key
        // index map passed to the new item provider.
        val keyIndexMap = Splitter(listState.scrollPosition.nearestRangeState.value as IntRange, intervalContent)
        return LazyListItemProviderImpl(listState, intervalContent, itemScope, keyIndexMap)
      }
      3 -> {
        val contentState: State<*> = arg0 as MutableState<*>
        val keyState: State<*> = arg1 as MutableState<*>
        val pageCount = arg2 as Function0<*>
        // Reads both lambdas from their states and calls pageCount on every invoke, so each call
        // builds a fresh content object from the current values.
        return PagerLayoutIntervalContent(
          contentState.value as Function4<Any?, Any?, Any?, Any?, Any?>,
          keyState.value as Function1<Any?, Any?>,
          (pageCount.invoke() as Number).toInt(),
        )
      }
      4 -> {
        val responderNode = arg0 as BringIntoViewResponderNode
        // Stays null when no local rect is found, and the caller then receives null.
        var rect: Rect? = null
        val localRect = BringIntoViewResponderNode.`bringIntoView$localRect`(responderNode, arg1 as NodeCoordinator, arg2 as `FocusTargetNode$invalidateFocus$1`)
        if (localRect != null) {
          val responder = responderNode.responder
          // A viewport size packed as -1 marks a responder whose parents are not placed, and this
          // throws before any offset is computed.
          if (IntSize.equals_impl0(responder.viewportSize, -1L)) {
            InlineClassHelperKt.throwIllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
          }
          // Flipping both packed sign bits negates the offset
          rect = localRect.translate_k_4lQ0M(responder.relocationOffset_fbGrOKE(localRect, responder.`getViewportSizeOrZero_YbymL2g$foundation`(), 0L) xor -0x7FFFFFFF80000000L)
        }
        return rect
      }
      5 -> {
        val sheetState = arg0 as SheetState
        val scope = arg1 as CoroutineScope
        val targetSheetState = arg2 as SheetState
        // The launch only happens when the sheet's confirmValueChange accepts Expanded; the branch
        // returns true either way.
        if (sheetState.anchoredDraggableState.confirmValueChange.invoke(SheetValue.Expanded) as Boolean) {
          scope.launch(block = `ModalBottomSheetKt$ModalBottomSheet$5$1`(targetSheetState, null, 6) as suspend CoroutineScope.() -> Unit)
        }
        return true
      }
      6 -> {
        val tooltipState = arg0 as TooltipStateImpl
        val scope = arg1 as CoroutineScope
        val visibleState = arg2 as MutableState<Any?>
        // A hidden tooltip leaves both the coroutine and the visible flag untouched.
        if (tooltipState.isVisible) {
          scope.launch(block = `DiskLruCache$launchCleanup$1`(tooltipState, null, 3) as suspend CoroutineScope.() -> Unit)
          visibleState.value = false
        }
        return unit
      }
      7 -> {
        val anchor = arg0 as GapAnchor?
        val writer = arg1 as SlotWriter
        val context = arg2 as OperationErrorContext
        // A null anchor keeps the writer where it is. Otherwise it moves by the signed distance to
        // the anchor; for example, anchor index 12 with current group 9 advances by 3.
        if (anchor != null) {
          writer.advanceBy(writer.anchorIndex(anchor) - writer.currentGroup)
        }
        val writerFrames = Trace.buildTrace(writer, null, writer.currentGroup, null) as List<Any?>
        val lastFrame = writerFrames.lastOrNull() as ComposeStackTraceFrame?
        val groupOffset: Int? = lastFrame?.groupOffset
        var contextFrames = context.buildStackTrace(groupOffset) as List<Any?>
        // The first context frame is replaced by one with the same group key, a null second field
        // and the writer's offset, so the two traces line up at the join.
        if (groupOffset != null && !contextFrames.isEmpty()) {
          val firstFrame = contextFrames.first() as ComposeStackTraceFrame
          val remainingFrames = contextFrames.drop(1)
          val groupKey = firstFrame.groupKey
          contextFrames = listOf(ComposeStackTraceFrame(groupKey, null, groupOffset)) + remainingFrames
        }
        // Writer frames come first, followed by the context frames.
        return ComposeStackTrace(writerFrames + contextFrames, context.sourceInformationEnabled)
      }
      8 -> {
        val awaiter = arg0 as Awaiter
        val builder = arg1 as Builder
        val ref = arg2 as IntRef
        // The awaiter is cancelled before the counter is touched.
        awaiter.cancel()
        val headers: AtomicInteger = builder.headers as AtomicInt
        val element = ref.element
        var current: Int
        // Decrement only while bits 27..30 still hold the expected value
        do {
          current = headers.get()
        } while (!headers.compareAndSet(current, if (((current ushr 27) and 0xf) == element) current - 1 else current))
        return unit
      }
      9 -> {
        val density = arg0 as Density
        val heightState: State<*> = arg1 as MutableState<*>
        val items = arg2 as List<*>
        // The state holds a pixel height, which is converted to dp with the given density.
        val height = density.toDp_u2uoSUM((heightState.value as Number).toInt())
        // With a single item the offset is height minus 8, e.g. 40 dp gives 32, and it is not
        // floored. Otherwise it is half the height minus 4, floored at 0: 40 dp gives 16, and 6 dp
        // gives 0.
        val offset = if (items.size == 1) {
          height - 8.0f
        } else {
          var halfOffset = height / 2.0f - 4.0f
          if (halfOffset < 0.0f) {
            halfOffset = 0.0f
          }
          halfOffset
        }
        return Dp(offset)
      }
      10 -> {
        val controller = arg1 as NavHostController
        val first = arg0 as String
        val second = arg2 as String
        controller.navigate(Post(first, second))
        return unit
      }
      11 -> {
        val onOpen = arg1 as Function0<*>
        val uriHandler = arg2 as AndroidUriHandler
        val uri = arg0 as String
        // The callback runs before the open attempt, so it fires even when the handler rejects the
        // URI.
        onOpen.invoke()
        // An IllegalArgumentException from openUri is swallowed, so a rejected URI only skips the
        // open.
        try {
          uriHandler.openUri(uri)
        } catch (_: IllegalArgumentException) {
        }
        return unit
      }
      12 -> {
        val profileState = arg0 as ProfileState
        val scope = arg1 as CoroutineScope
        val viewModel = arg2 as ProfileViewModel
        val profile: Profile? = profileState.profile
        // A missing profile or a missing did launches nothing.
        if (profile != null) {
          val did = profile.did
          if (did != null) {
            scope.launch(block = `PageFetcher$flow$1`(viewModel, did, null, 21) as suspend CoroutineScope.() -> Unit)
          }
        }
        return unit
      }
      13 -> {
        val videoPlayerState = arg0 as VideoPlayerState
        val viewModel = arg1 as SettingsViewModel
        val navController = arg2 as NavHostController
        // Both caches are cleared synchronously, then a coroutine starts on the view model's
        // ioDispatcher, and navigation to Setup does not wait for it.
        videoPlayerState.clearCache()
        viewModel.clearImageCache()
        viewModel.viewModelScope.launch(viewModel.ioDispatcher, block = `OkHttpEngine$1`(viewModel, null, 18) as suspend CoroutineScope.() -> Unit)
        navController.navigate(Setup)
        return unit
      }
      14 -> {
        val events = arg2 as Events
        // Values a and b give "Attempting to assign conflicting values 'a' and 'b' to field 'X'",
        // where X is the name of the MonthNameDirective held in events.handlers.
        return `ObjectListKt$$ExternalSyntheticOutline0`.m(
          StringBuilder("Attempting to assign conflicting values '").append(arg0).append("' and '").append(arg1).append("' to field '"),
          (events.handlers as MonthNameDirective).name,
          '\'',
        )
      }
      else -> {
        val pinner = arg0 as CertificatePinner
        val handshake = arg1 as Handshake
        val address = arg2 as Address
        // The !! throws NullPointerException when the pinner has no chain cleaner. Otherwise the
        // peer certificates are cleaned against the address's host, and the cleaned list is
        // returned.
        val certificateChainCleaner = pinner.certificateChainCleaner!!
        val peerCertificates = handshake.peerCertificates
        return certificateChainCleaner.clean(address.url.host, peerCertificates)
      }
    }
  }
}
