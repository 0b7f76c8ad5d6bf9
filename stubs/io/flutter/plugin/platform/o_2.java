// Stand-in for the platform-views channel handler of Flutter's PlatformViewsController.
package io.flutter.plugin.platform;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.util.List;
import methodcalls.TouchEvent;

/**
 * Looks up live views in the controller's id map and acts on them for the platform-views channel.
 */
public class o_2 {
    public final q_2 b;

    public o_2(q_2 controller) {
        this.b = controller;
    }

    private View view(int id, String what) {
        g_2 platformView = b.i.get(id);
        View view = platformView == null ? null : platformView.getView();
        if (view == null) {
            throw new IllegalStateException(what + " an unknown view with id: " + id);
        }
        return view;
    }

    /** clearFocus */
    public void j(int id) {
        view(id, "Clearing focus on").clearFocus();
    }

    /** setDirection */
    public void f(int id, int direction) {
        view(id, "Setting direction to").setLayoutDirection(direction);
    }

    /** dispose: forgets the view and takes it out of its parent. */
    public void o(int id) {
        View view = view(id, "Disposing");
        // Unlike Flutter, which also calls the platform view's dispose, the view is only forgotten
        // and detached here.
        b.i.remove(id);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** onTouch: rebuilds the MotionEvent and dispatches it to the view. */
    public void m(TouchEvent touch) {
        View view = view(touch.viewId, "Sending touch to");
        List<?> properties = (List<?>) touch.rawPointerPropertiesList;
        List<?> coords = (List<?>) touch.rawPointerCoords;
        MotionEvent.PointerProperties[] pointerProperties = new MotionEvent.PointerProperties[touch.pointerCount];
        MotionEvent.PointerCoords[] pointerCoords = new MotionEvent.PointerCoords[touch.pointerCount];
        for (int p = 0; p < touch.pointerCount; p++) {
            List<?> prop = (List<?>) properties.get(p);
            MotionEvent.PointerProperties pp = new MotionEvent.PointerProperties();
            pp.id = ((Number) prop.get(0)).intValue();
            pp.toolType = ((Number) prop.get(1)).intValue();
            pointerProperties[p] = pp;
            List<?> c = (List<?>) coords.get(p);
            MotionEvent.PointerCoords pc = new MotionEvent.PointerCoords();
            pc.orientation = ((Number) c.get(0)).floatValue();
            pc.pressure = ((Number) c.get(1)).floatValue();
            pc.size = ((Number) c.get(2)).floatValue();
            pc.toolMajor = ((Number) c.get(3)).floatValue();
            pc.toolMinor = ((Number) c.get(4)).floatValue();
            pc.touchMajor = ((Number) c.get(5)).floatValue();
            pc.touchMinor = ((Number) c.get(6)).floatValue();
            // x and y are used as given, whereas Flutter scales pointer coordinates by the display
            // density.
            pc.x = ((Number) c.get(7)).floatValue();
            pc.y = ((Number) c.get(8)).floatValue();
            pointerCoords[p] = pc;
        }
        MotionEvent event = MotionEvent.obtain(touch.downTime.longValue(), touch.eventTime.longValue(),
                touch.action, touch.pointerCount, pointerProperties, pointerCoords, touch.metaState,
                touch.buttonState, touch.xPrecision, touch.yPrecision, touch.deviceId, touch.edgeFlags,
                touch.source, touch.flags);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
