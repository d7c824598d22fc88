package pl.com.ralmetra.centauros4.host;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapViewDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.zzap;
import com.google.android.gms.maps.internal.zzar;
import com.google.android.gms.maps.internal.zzc;
import com.google.android.gms.maps.internal.zze;
import com.google.android.gms.maps.internal.zzn;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.UnaryOperator;

/**
 * The device's part: the map renderer of Google Play services, a program of the device, which
 * Robolectric lacks. The maps library asks Google Play services for its creator (zzbz.zza); this
 * device hands it a plain one. Its map view draws nothing; its map keeps the markers it is given
 * with their options, moves the camera at once and then reports it idle, and projects positions
 * linearly (256 px per 360 degrees at zoom 0, doubling with each zoom step). A tap on a marker
 * ({@link Surface#tap}) goes to the map's marker-click listener. Only the calls the app and the
 * clustering stand-in make do anything; the others answer defaults. The library's obfuscated names
 * (play-services-maps 17.0.0): maps.internal.zze is the creator, internal.maps.zze the icon factory,
 * zzt a marker, and zzap, zzar, zzn, zzc the callbacks for map ready, marker click, camera idle and
 * animation finished.
 */
@Implements(className = "com.google.android.gms.maps.internal.zzbz")
public class ShadowMapsCreator {

    @Implementation
    protected static zze zza(Context context) {
        ICameraUpdateFactoryDelegate cameras = delegate(ICameraUpdateFactoryDelegate.class, (self, m, a) -> {
            UnaryOperator<CameraPosition> update =
                    m.equals("newLatLngZoom") ? c -> CameraPosition.fromLatLngZoom((LatLng) a[0], (float) a[1])
                    : m.equals("newLatLng") ? c -> new CameraPosition((LatLng) a[0], c.zoom, c.tilt, c.bearing) : null;
            return ObjectWrapper.wrap(update);
        });
        com.google.android.gms.internal.maps.zze icons = delegate(com.google.android.gms.internal.maps.zze.class,
                (self, m, a) -> ObjectWrapper.wrap(a.length > 0 ? a[0] : m));
        return delegate(zze.class, (self, m, a) -> {
            if (m.equals("zze")) return cameras;
            if (m.equals("zzf")) return icons;
            if (m.equals("zza") && a[1] instanceof GoogleMapOptions) {
                return new Surface(ObjectWrapper.unwrap((IObjectWrapper) a[0]), (GoogleMapOptions) a[1]).view;
            }
            return null;
        });
    }

    /** What the map view shows: the map, its camera and its markers. */
    public static class Surface extends View {
        CameraPosition camera;
        final Map<zzt, MarkerOptions> markers = new LinkedHashMap<>();
        zzar markerClick;
        zzn cameraIdle;
        final IGoogleMapDelegate map = delegate(IGoogleMapDelegate.class, this::onMap);
        final IMapViewDelegate view = delegate(IMapViewDelegate.class, (self, m, a) -> {
            if (m.equals("getView")) return ObjectWrapper.wrap(this);
            if (m.equals("getMapAsync")) new Handler(Looper.getMainLooper()).post(() -> call(() -> { ((zzap) a[0]).zza(map); return null; }));
            return null;
        });

        Surface(Object context, GoogleMapOptions options) {
            super((Context) context);
            camera = options.getCamera() != null ? options.getCamera() : CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2);
        }

        public CameraPosition camera() {
            return camera;
        }

        /** The options of the markers shown, in the order they were added. */
        public List<MarkerOptions> markers() {
            return new ArrayList<>(markers.values());
        }

        /** The user taps the marker at the position: the listener hears it, or the camera centres on it. */
        public void tap(LatLng position) {
            for (Map.Entry<zzt, MarkerOptions> marker : markers.entrySet()) {
                if (!marker.getValue().getPosition().equals(position)) continue;
                if (markerClick == null || !call(() -> markerClick.zza(marker.getKey()))) {
                    move(c -> new CameraPosition(position, c.zoom, c.tilt, c.bearing));
                }
                return;
            }
            throw new AssertionError("no marker at " + position + " among " + markers());
        }

        private Object onMap(Object self, String m, Object[] a) {
            switch (m) {
                case "getCameraPosition": return camera;
                case "moveCamera": case "animateCamera": case "animateCameraWithCallback": case "animateCameraWithDurationAndCallback":
                    move((UnaryOperator<CameraPosition>) ObjectWrapper.unwrap((IObjectWrapper) a[0]));
                    if (a[a.length - 1] instanceof zzc) call(() -> { ((zzc) a[a.length - 1]).onFinish(); return null; });
                    return null;
                case "addMarker": return marker((MarkerOptions) a[0]);
                case "setOnMarkerClickListener": markerClick = (zzar) a[0]; return null;
                case "setOnCameraIdleListener": cameraIdle = (zzn) a[0]; return null;
                case "getProjection": return delegate(IProjectionDelegate.class, (p, pm, pa) ->
                        pm.equals("toScreenLocation") ? ObjectWrapper.wrap(toScreen((LatLng) pa[0])) : null);
                default: return null;
            }
        }

        private zzt marker(MarkerOptions options) {
            zzt marker = delegate(zzt.class, (self, m, a) -> {
                switch (m) {
                    case "remove": markers.remove(self); return null;
                    case "getId": return "m" + System.identityHashCode(self);
                    case "getPosition": return options.getPosition();
                    case "zzg": options.icon(new BitmapDescriptor((IObjectWrapper) a[0])); return null;
                    case "zzj": return a.length == 0 ? (Object) System.identityHashCode(self) : (Object) (a[0] == self);
                    default: return null;
                }
            });
            markers.put(marker, options);
            return marker;
        }

        /** The camera moves at once; the map reports it idle from the main loop, as after an animation. */
        private void move(UnaryOperator<CameraPosition> update) {
            camera = update.apply(camera);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (cameraIdle != null) call(() -> { cameraIdle.onCameraIdle(); return null; });
            });
        }

        private Point toScreen(LatLng position) {
            double scale = 256 * Math.pow(2, camera.zoom) / 360;
            return new Point((int) Math.round(getWidth() / 2.0 + (position.longitude - camera.target.longitude) * scale),
                    (int) Math.round(getHeight() / 2.0 - (position.latitude - camera.target.latitude) * scale));
        }
    }

    interface Calls {
        Object call(Object self, String method, Object[] args) throws Exception;
    }

    static <T> T call(Callable<T> remote) {
        try {
            return remote.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A delegate of Google Play services: the calls go to the handler; what it leaves null answers a default. */
    @SuppressWarnings("unchecked")
    static <T> T delegate(Class<T> type, Calls calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
            Object[] a = args == null ? new Object[0] : args;
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? self == a[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(self) : type.getSimpleName();
            }
            Object result = calls.call(self, method.getName(), a);
            Class<?> r = method.getReturnType();
            return result == null && r.isPrimitive() && r != void.class ? Array.get(Array.newInstance(r, 1), 0) : result;
        });
    }
}
