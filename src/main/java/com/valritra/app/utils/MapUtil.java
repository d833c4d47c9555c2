/*
 * Places markers and shaded area outlines on a BaiduMap. setWorkerMarker turns one worker record
 * into a marker whose extra-info Bundle carries the worker's identity and status. The icon depends
 * on the worker's role, name and status. setCenterMarker does the same for a station record,
 * choosing the icon by its TYPE and skipping records with a zero coordinate. drawPolygon adds
 * eight fixed polygons built from hard-coded latitude/longitude lists. The methods are static,
 * share no state and can be called in any order; each call adds new overlays and none removes
 * earlier ones, so calling one twice adds its overlays twice.
 */
package com.valritra.app.utils;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.valritra.app.R;
import com.valritra.app.bean.ProjectWorkerListBean;
import com.valritra.app.bean.ServiceCenterBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless holder of static drawing helpers; each takes the target map as its first argument and
 * changes it only through BaiduMap.addOverlay.
 */
public class MapUtil {
    //绘制关爱员工
    public static void setWorkerMarker(BaiduMap baiduMap,ProjectWorkerListBean.DataBean data) {
        // Used only on the plain-marker path below; the role branch builds an icon list instead
        // and returns before this is assigned.
        int iconRes;
        LatLng point;
        // The record's fields are read directly, so a null data throws NullPointerException here;
        // lat and lng are passed on with no zero check, unlike setCenterMarker.
        point = new LatLng(data.lat, data.lng);
        // The Bundle travels with the marker as its extra info. It shares the type, name, id,
        // stationId, status and img keys with setCenterMarker's Bundle, and type is fixed to
        // "worker" so the two kinds of marker can be told apart by whoever reads it.
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "worker");
        bundle1.putString("name", data.name);
        bundle1.putString("id", data.userId);
        bundle1.putString("stationId", data.stationId);
        bundle1.putString("status", data.currentStatus);
        bundle1.putString("roleName", data.subsidyUserRoleName);
        bundle1.putString("img", data.yLZiDuan1);
        // Putting the constant first keeps a null role name from throwing. A match on either of
        // the two role strings takes the multi-icon path and returns early, so currentStatus never
        // changes the icon for these markers.
        if ("项目负责人".equals(data.subsidyUserRoleName) || "社区长".equals(data.subsidyUserRoleName)) {
            // Icon frames in display order; the first frame is always added, so the list ends up
            // with one or two entries.
            ArrayList<BitmapDescriptor> list = new ArrayList<BitmapDescriptor>();
            list.add(BitmapDescriptorFactory.fromResource(R.drawable.icon_shequzhang_h));
            // Only these two exact name strings append a second frame. Any other name leaves a
            // single frame, so there is nothing to alternate between even though a period is set
            // below.
            if ("王五".equals(data.name)) {
                list.add(BitmapDescriptorFactory.fromResource(R.drawable.icon_shequzhang_huang));
            } else if ("赵六".equals(data.name)) {
                list.add(BitmapDescriptorFactory.fromResource(R.drawable.icon_shequzhang_gao));
            }
            // icons() with period(20) makes the SDK switch between the frames at an interval of 20
            // refresh frames, where a smaller value is faster. zIndex 0 and clickable(true) are
            // set explicitly here but not on the plain marker below, which keeps the SDK defaults.
            OverlayOptions option2 = new MarkerOptions().position(point).icons(list)
                    .extraInfo(bundle1)
                    .zIndex(0)
                    .clickable(true)
                    .period(20);

            // The Bundle is the same object built above, so role markers carry the same keys as
            // plain ones, including status.
            baiduMap.addOverlay(option2);
            // Without this return the plain marker below would also be added, giving two overlays
            // at the same point for one worker.
            return;
        }

        // Only the exact string "on" selects the first icon; null, empty or any other status,
        // including "ON" in different case, falls to the else branch.
        if ("on".equals(data.currentStatus)) {
            iconRes = R.mipmap.icon_user_type_doctor_woman;
        } else {
            iconRes = R.drawable.icon_shequ;
        }

        // Single-icon marker with position, extra info and icon only.
        OverlayOptions option3 = new MarkerOptions()
                .position(point)
                .extraInfo(bundle1)
                .icon(BitmapDescriptorFactory.fromResource(iconRes));

        baiduMap.addOverlay(option3);
    }

    /**
     * Adds one marker for a station record when both coordinates are non-zero, storing its
     * address, type, id and picture in the marker's Bundle and picking the icon from TYPE;
     * otherwise it only logs. A null stationListBean throws on the first field read.
     */
    public static void setCenterMarker(BaiduMap baiduMap,ServiceCenterBean.StationListBean stationListBean) {
        LatLng point;
        // Both coordinates must be non-zero. A record with lat 22.65 and lng 0 fails the && test,
        // goes to the else branch and gets no marker; 0 in either field is treated as unset.
        if (stationListBean.lat!=0&& stationListBean.lng!=0) {
            point = new LatLng(stationListBean.lat, stationListBean.lng);
            Bundle bundle = new Bundle();
            // Key names do not follow the field names: "name" holds STATION_ADDRESS and "address"
            // holds YLZIDUAN2. "type" carries the station's own TYPE rather than a fixed tag, so
            // its value varies by station.
            bundle.putString("name", stationListBean.STATION_ADDRESS);
            bundle.putString("address", stationListBean.YLZIDUAN2);
            bundle.putString("type", stationListBean.TYPE);
            // id and stationId both get STATION_ID, which keeps the same key layout as worker
            // Bundles, where those two keys come from separate fields.
            bundle.putString("id", stationListBean.STATION_ID);
            bundle.putString("stationId", stationListBean.STATION_ID);
            // status is always the literal ".", since no status field of the station record is
            // read.
            bundle.putString("status", ".");
            bundle.putString("img", stationListBean.station_picture);
            // Default icon for any TYPE not listed below. That includes null, because every
            // comparison puts the constant first.
            int iconRes = R.drawable.icon_map_marker_jigou1;
            // Matching is exact and case-sensitive. For example, TYPE "Css" picks icon_map_zhan,
            // while "css" or "CSS" keeps the default icon_map_marker_jigou1.
            if ("Sc".equals(stationListBean.TYPE)) {
                iconRes = R.drawable.icon_map_marker_jigou;
            } else if ("Css".equals(stationListBean.TYPE)) {
                iconRes = R.drawable.icon_map_zhan;
            } else if ("Cs".equals(stationListBean.TYPE)) {
                iconRes = R.drawable.icon_map_point;
            }
            // Icon resources are looked up only after the TYPE check, so exactly one descriptor is
            // created per marker.
            OverlayOptions option = new MarkerOptions().position(point).extraInfo(bundle).icon(BitmapDescriptorFactory.fromResource(iconRes));

            baiduMap.addOverlay(option);
            // Logged at error level under tag "ssda" even though this is the success path.
            Log.e("ssda", "标注中心：" + stationListBean.STATION_ADDRESS);
        } else {
            // The failure log carries no field values, so it does not say which station was
            // skipped.
            Log.e("ssda", "参数有误：");
        }
    }
//    绘制片区
    public static void drawPolygon(BaiduMap baiduMap) {
        // A null map returns before any list is built, so nothing is drawn and no exception is
        // thrown.
        if (null==baiduMap) {
            return;
        }
        // Each polygon is a list of LatLng(latitude, longitude) vertices whose last entry repeats
        // the first, closing the ring explicitly. All eight rings below follow this layout.
        List<LatLng> pts = new ArrayList<LatLng>();
        pts.add(new LatLng(22.649835902391228 ,113.89561623502463));
        pts.add(new LatLng(22.664062956863802,113.9044282266807 ));
        pts.add(new LatLng(22.671359710363326,113.90731012783858 ));
        pts.add(new LatLng(22.67235421726862,113.91138204118506 ));
        pts.add(new LatLng(22.664486752234637,113.91264721449986 ));
        pts.add(new LatLng(22.665051810669414,113.9315204457883 ));
        pts.add(new LatLng(22.656809382270815,113.93044505651474 ));
        pts.add(new LatLng(22.64938316847947,113.91718446358024 ));
        pts.add(new LatLng(22.64454666269494,113.91777654749814 ));
        pts.add(new LatLng(22.641468796581012,113.91919754890102 ));
        pts.add(new LatLng(22.635095522818137,113.92099171144385 ));
        pts.add(new LatLng(22.63465327336389,113.91706604679668 ));
        pts.add(new LatLng(22.639895864375465,113.91420909929343 ));
        pts.add(new LatLng(22.64139652846858,113.90907821134543 ));
        pts.add(new LatLng(22.645245982264782, 113.90886735293662));
        pts.add(new LatLng(22.648866979013704, 113.90999193111699));
        pts.add(new LatLng(22.6528607385917, 113.91353932152788));
        pts.add(new LatLng(22.655335554431872, 113.9113174513002));
        pts.add(new LatLng(22.65464811011434, 113.90909558107252));
        pts.add(new LatLng(22.645711017125063, 113.906725586163));
        pts.add(new LatLng(22.649835902391228, 113.89561623502463));
        // The stroke has width 5 and full alpha, and the fill uses the same RGB at alpha 0.2. The
        // float overload of Color.argb takes channels as fractions of 1: 42 / 255f is about 0.165
        // red, 21 / 255f about 0.082 green, and blue is 0.62 directly. That overload needs API
        // level 26.
        OverlayOptions mPolygon = new PolygonOptions()
                .points(pts)
                .stroke(new Stroke(5, Color.argb(1f, 42 / 255f, 21 / 255f, 0.62f)))
                .fillColor(Color.argb(0.2f, 42 / 255f, 21 / 255f, 0.62f));
        // Each ring becomes its own overlay; the map keeps the options, and this method keeps no
        // reference to them.
        baiduMap.addOverlay(mPolygon);


        // Second ring, built the same way as the first. Its closing vertex repeats the first, at
        // latitude 22.68801394826739.
        List<LatLng> pts2 = new ArrayList<LatLng>();
        pts2.add(new LatLng(22.68801394826739 ,113.94222358558793));
        pts2.add(new LatLng(22.690519026321063,113.9429150543784));
        pts2.add(new LatLng(22.695456611896194,113.94401134963918));
        pts2.add(new LatLng(22.6960011494171,113.9420042081479));
        pts2.add(new LatLng(22.6959435205881,113.93996040239679));
        pts2.add(new LatLng(22.69665928450237,113.93619135368426));
        pts2.add(new LatLng(22.698373101664977,113.93667195497584));
        pts2.add(new LatLng(22.70330193163742,113.936583423159));
        pts2.add(new LatLng(22.703239543043715,113.93526907637016));
        pts2.add(new LatLng(22.702042536444168,113.93530443108769));
        pts2.add(new LatLng(22.70205933012197,113.93440288579109));
        pts2.add(new LatLng(22.70647165994343,113.93389251816083));
        pts2.add(new LatLng(22.70987847274058,113.93488441003181));
        pts2.add(new LatLng(22.710091691096867,113.93633395344985));
        pts2.add(new LatLng(22.71130538918835,113.93801330253199));
        pts2.add(new LatLng(22.711256185423355,113.94054116483413));
        pts2.add(new LatLng(22.710530889255626,113.94193924497422));
        pts2.add(new LatLng(22.70916957070144,113.94285846762955));
        pts2.add(new LatLng(22.709185972211298,113.94367162613237));
        pts2.add(new LatLng(22.709743622363746,113.94420194689508));
        pts2.add(new LatLng(22.708098538863805,113.9464139340231));
        pts2.add(new LatLng(22.707124775850232,113.94913308906574));
        pts2.add(new LatLng(22.70793384895213,113.95048041333808));
        pts2.add(new LatLng(22.70833172289011,113.95231264700452));
        pts2.add(new LatLng(22.7098508671679,113.95687373932311));
        pts2.add(new LatLng(22.708244106566884,113.95914803501189));
        pts2.add(new LatLng(22.707512391136344,113.95610642515184));
        pts2.add(new LatLng(22.703134365574996,113.9536907726817));
        pts2.add(new LatLng(22.698682185539,113.95346042984522));
        pts2.add(new LatLng(22.69895664897721,113.95157047220691));
        pts2.add(new LatLng(22.697777532661547,113.95094836531979));
        pts2.add(new LatLng(22.69786989350011,113.95000276285135));
        pts2.add(new LatLng(22.697384998394888,113.94965438299457));
        pts2.add(new LatLng(22.69660052542542,113.95037543333008));
        pts2.add(new LatLng(22.694568553381174,113.94910633528038));
        pts2.add(new LatLng(22.693805674186624,113.94965673602583));
        pts2.add(new LatLng(22.692904616899618,113.94827550180908));
        pts2.add(new LatLng(22.692390999654656,113.94853380329572));
        pts2.add(new LatLng(22.69210565589928,113.94812790095956));
        pts2.add(new LatLng(22.691352345497137,113.94815617816131));
        pts2.add(new LatLng(22.69104417185247,113.94709837207313));
        pts2.add(new LatLng(22.691101241098824,113.94581916471067));
        pts2.add(new LatLng(22.68594663895828,113.94478759816872));
        pts2.add(new LatLng(22.683234981169655,113.94462932550901));
        pts2.add(new LatLng(22.68324377468133,113.94400392727584));
        pts2.add(new LatLng(22.68342843829466,113.94335010185026));
        pts2.add(new LatLng(22.683698817120955,113.94314147094612));
        pts2.add(new LatLng(22.684613336148665,113.94254449990537));
        pts2.add(new LatLng(22.684877138567423,113.9422791794428));
        pts2.add(new LatLng(22.685120187931137,113.94187414242445));
        pts2.add(new LatLng(22.685483134801473,113.94052417013407));
        pts2.add(new LatLng(22.68687202457774,113.9409015707361));
        pts2.add(new LatLng(22.68801394826739,113.94222358558793));
        // Same stroke width and alphas as the first ring; only red changes, to 20 / 255f, about
        // 0.078.
        OverlayOptions mPolygon2 = new PolygonOptions()
                .points(pts2)
                .stroke(new Stroke(5, Color.argb(1f, 20 / 255f, 21 / 255f, 0.62f)))
                .fillColor(Color.argb(0.2f, 20 / 255f, 21 / 255f, 0.62f));
        baiduMap.addOverlay(mPolygon2);


        // Third ring, again closed by repeating its first vertex at the end.
        List<LatLng> pts3 = new ArrayList<LatLng>();
        pts3.add(new LatLng(22.673480941873226,113.95435350764781));
        pts3.add(new LatLng(22.673389269921753,113.95409390717404));
        pts3.add(new LatLng(22.67465298158519,113.95317898160432));
        pts3.add(new LatLng(22.673587158223,113.95146483143562));
        pts3.add(new LatLng(22.67705868150034,113.9489233549026));
        pts3.add(new LatLng(22.678002610774975,113.94877460395757));
        pts3.add(new LatLng(22.67802752302291,113.94636759574223));
        pts3.add(new LatLng(22.68272085945956,113.94619205983005));
        pts3.add(new LatLng(22.68277281671903,113.94465639879667));
        pts3.add(new LatLng(22.684416294230648,113.94473693773746));
        pts3.add(new LatLng(22.685815408733543,113.94485940910101));
        pts3.add(new LatLng(22.69105709105921,113.9458480287881));
        pts3.add(new LatLng(22.69099208874782,113.9470826486214));
        pts3.add(new LatLng(22.691317099992933,113.94813338890508));
        pts3.add(new LatLng(22.69190211826909,113.94815090124314));
        pts3.add(new LatLng(22.69225962819412,113.94877258924431));
        pts3.add(new LatLng(22.692912138558714,113.94829395906552));
        pts3.add(new LatLng(22.693737036574817,113.94955015301578));
        pts3.add(new LatLng(22.694555647149528,113.94922430873801));
        pts3.add(new LatLng(22.696576306579107,113.95027344769714));
        pts3.add(new LatLng(22.698771004983115,113.95197767880867));
        pts3.add(new LatLng(22.698711797426622,113.95339741358713));
        pts3.add(new LatLng(22.697601650948997,113.95483310044176));
        pts3.add(new LatLng(22.694042469326362,113.95592563058432));
        pts3.add(new LatLng(22.690749138112196,113.95706017083117));
        pts3.add(new LatLng(22.689021456932927,113.95938743287597));
        pts3.add(new LatLng(22.688375832076375,113.96033487821906));
        pts3.add(new LatLng(22.68593825312847,113.95905291518538));
        pts3.add(new LatLng(22.68555789244472,113.9598991245656));
        pts3.add(new LatLng(22.685060095001294,113.96107430893194));
        pts3.add(new LatLng(22.684930014508538,113.96257617565033));
        pts3.add(new LatLng(22.683938498417906,113.96316979657993));
        pts3.add(new LatLng(22.683071708121396,113.9614948316131));
        pts3.add(new LatLng(22.681855858801292,113.9621058266498));
        pts3.add(new LatLng(22.676522794705487,113.96659989989921));
        pts3.add(new LatLng(22.671270872045937,113.97014634525331));
        pts3.add(new LatLng(22.66958483903983,113.97256902584839));
        pts3.add(new LatLng(22.668501359080523,113.97581184906335));
        pts3.add(new LatLng(22.668180326319067,113.9789249593497));
        pts3.add(new LatLng(22.666660164615106,113.9823274199366));
        pts3.add(new LatLng(22.6654775589293,113.98202563730399));
        pts3.add(new LatLng(22.664263821319555,113.98259567116558));
        pts3.add(new LatLng(22.66248987758479,113.98209270011124));
        pts3.add(new LatLng(22.660653665777396,113.98071791256268));
        pts3.add(new LatLng(22.658477956228072,113.97934760158584));
        pts3.add(new LatLng(22.65819188614932,113.97539741656144));
        pts3.add(new LatLng(22.65643499306036,113.97421183687756));
        pts3.add(new LatLng(22.657361655011158,113.96861770263432));
        pts3.add(new LatLng(22.662176444764583,113.96524121705957));
        pts3.add(new LatLng(22.66555211034012,113.96261203365955));
        pts3.add(new LatLng(22.667463594556082,113.96177945891621));
        pts3.add(new LatLng(22.669781741393454,113.9603334080462));
        pts3.add(new LatLng(22.672181184979646,113.9562143540528));
        pts3.add(new LatLng(22.673480941873226,113.95435350764781));
        // Red 50 / 255f (about 0.196) and green 41 / 255f (about 0.161) tell this ring apart from
        // the first two.
        OverlayOptions mPolygon3 = new PolygonOptions()
                .points(pts3)
                .stroke(new Stroke(5, Color.argb(1f, 50 / 255f, 41 / 255f, 0.62f)))
                .fillColor(Color.argb(0.2f, 50 / 255f, 41 / 255f, 0.62f));
        baiduMap.addOverlay(mPolygon3);


        // Fourth ring, shorter than the third but closed the same way.
        List<LatLng> pts4 = new ArrayList<LatLng>();
        pts4.add(new LatLng(22.669744315769385,113.91650699835984));
        pts4.add(new LatLng(22.680750792080232,113.91617126987748));
        pts4.add(new LatLng(22.691482536314165,113.91675887466663));
        pts4.add(new LatLng(22.69332691243575,113.92133631072414));
        pts4.add(new LatLng(22.691654292524102,113.92366900570939));
        pts4.add(new LatLng(22.688219126950354,113.93020895116055));
        pts4.add(new LatLng(22.68816187345284,113.93317043589316));
        pts4.add(new LatLng(22.6862724944625,113.93495966625245));
        pts4.add(new LatLng(22.68575720471087,113.93785945338647));
        pts4.add(new LatLng(22.68770384460179,113.94001886933732));
        pts4.add(new LatLng(22.68747482959562,113.94248677328116));
        pts4.add(new LatLng(22.68690229038665,113.94439939883763));
        pts4.add(new LatLng(22.68552818641449,113.94335053966151));
        pts4.add(new LatLng(22.68266542505171,113.93859982456961));
        pts4.add(new LatLng(22.678461935679614,113.93633954833419));
        pts4.add(new LatLng(22.67431275513383,113.93212563743907));
        pts4.add(new LatLng(22.672081796816034,113.93174838149389));
        pts4.add(new LatLng(22.670067306850985,113.9317163172352));
        pts4.add(new LatLng(22.6702140506444,113.92975420634404));
        pts4.add(new LatLng(22.66929714765488,113.92673550084199));
        pts4.add(new LatLng(22.668184969967577,113.9231953825714));
        pts4.add(new LatLng(22.671133554470103,113.92379430872009));
        pts4.add(new LatLng(22.671181248040234,113.92181582616568));
        pts4.add(new LatLng(22.671586642708952,113.91901511709517));
        pts4.add(new LatLng(22.669878475087042,113.91838619204745));
        pts4.add(new LatLng(22.669744315769385,113.91650699835984));
        // Green is raised to 121 / 255f, about 0.475, the largest green of the eight rings.
        OverlayOptions mPolygon4 =
                new PolygonOptions()
                        .points(pts4)
                        .stroke(new Stroke(5, Color.argb(1f, 60 / 255f, 121 / 255f, 0.62f)))
                        .fillColor(Color.argb(0.2f, 60 / 255f, 121 / 255f, 0.62f));
        baiduMap.addOverlay(mPolygon4);


        // This vertex list matches the first ring's point for point, so this overlay covers
        // exactly the same area as the first one.
        List<LatLng> pts5 = new ArrayList<LatLng>();
        pts5.add(new LatLng(22.649835902391228 ,113.89561623502463));
        pts5.add(new LatLng(22.664062956863802,113.9044282266807 ));
        pts5.add(new LatLng(22.671359710363326,113.90731012783858 ));
        pts5.add(new LatLng(22.67235421726862,113.91138204118506 ));
        pts5.add(new LatLng(22.664486752234637,113.91264721449986 ));
        pts5.add(new LatLng(22.665051810669414,113.9315204457883 ));
        pts5.add(new LatLng(22.656809382270815,113.93044505651474 ));
        pts5.add(new LatLng(22.64938316847947,113.91718446358024 ));
        pts5.add(new LatLng(22.64454666269494,113.91777654749814 ));
        pts5.add(new LatLng(22.641468796581012,113.91919754890102 ));
        pts5.add(new LatLng(22.635095522818137,113.92099171144385 ));
        pts5.add(new LatLng(22.63465327336389,113.91706604679668 ));
        pts5.add(new LatLng(22.639895864375465,113.91420909929343 ));
        pts5.add(new LatLng(22.64139652846858,113.90907821134543 ));
        pts5.add(new LatLng(22.645245982264782, 113.90886735293662));
        pts5.add(new LatLng(22.648866979013704, 113.90999193111699));
        pts5.add(new LatLng(22.6528607385917, 113.91353932152788));
        pts5.add(new LatLng(22.655335554431872, 113.9113174513002));
        pts5.add(new LatLng(22.65464811011434, 113.90909558107252));
        pts5.add(new LatLng(22.645711017125063, 113.906725586163));
        pts5.add(new LatLng(22.649835902391228, 113.89561623502463));
        // Only the color separates it from the first ring: red 20 / 255f and green 111 / 255f,
        // against 42 and 21 there.
        OverlayOptions mPolygon5 =
                new PolygonOptions()
                        .points(pts5)
                        .stroke(new Stroke(5, Color.argb(1f, 20 / 255f, 111 / 255f, 0.62f)))
                        .fillColor(Color.argb(0.2f, 20 / 255f, 111 / 255f, 0.62f));
        baiduMap.addOverlay(mPolygon5);

        // Sixth ring; as with the others, its last vertex repeats the first.
        List<LatLng> pts6 = new ArrayList<LatLng>();
        pts6.add(new LatLng(22.68865676549288,113.96035529823195));
        pts6.add(new LatLng(22.69034809608579,113.95749379306336));
        pts6.add(new LatLng(22.69743744840453,113.95487623416955));
        pts6.add(new LatLng(22.698503550448354,113.95357941372424));
        pts6.add(new LatLng(22.702505500296134,113.95383897898387));
        pts6.add(new LatLng(22.70743769206922,113.95646330145445));
        pts6.add(new LatLng(22.708198610382617,113.95951407632647));
        pts6.add(new LatLng(22.70870081412618,113.96428706281982));
        pts6.add(new LatLng(22.708426885042506,113.96723942559925));
        pts6.add(new LatLng(22.709101163348056,113.96902724528232));
        pts6.add(new LatLng(22.706142573037198,113.97007857344795));
        pts6.add(new LatLng(22.700134820958617,113.97332733137232));
        pts6.add(new LatLng(22.693395285650322,113.97666773062299));
        pts6.add(new LatLng(22.688937879256546,113.9763599522993));
        pts6.add(new LatLng(22.689803181735755,113.98045675693132));
        pts6.add(new LatLng(22.686940903595488,113.98083323706413));
        pts6.add(new LatLng(22.68620849569572,113.97758706650674));
        pts6.add(new LatLng(22.680923832775573,113.97967309665682));
        pts6.add(new LatLng(22.678676771773475,113.97797476102645));
        pts6.add(new LatLng(22.668634599267683,113.98232749494686));
        pts6.add(new LatLng(22.669029499002903,113.97835623939747));
        pts6.add(new LatLng(22.674794904175748,113.97035689975516));
        pts6.add(new LatLng(22.681071468790066,113.96328082356304));
        pts6.add(new LatLng(22.682960737890806,113.9621534441422));
        pts6.add(new LatLng(22.683944719937525,113.96366940182402));
        pts6.add(new LatLng(22.685197485104325,113.96278009025724));
        pts6.add(new LatLng(22.68545495995931,113.96125055758169));
        pts6.add(new LatLng(22.68562912782765,113.95971167360334));
        pts6.add(new LatLng(22.686050819410028,113.95920722916503));
        pts6.add(new LatLng(22.68865676549288,113.96035529823195));

        // Red 20 / 255f with green 81 / 255f, about 0.318.
        OverlayOptions mPolygon6 =
                new PolygonOptions()
                        .points(pts6)
                        .stroke(new Stroke(5, Color.argb(1f, 20 / 255f, 81 / 255f, 0.62f)))
                        .fillColor(Color.argb(0.2f, 20 / 255f, 81 / 255f, 0.62f));
        baiduMap.addOverlay(mPolygon6);


        // Seventh ring. Its closing vertex repeats the first at longitude 113.93266326492989.
        List<LatLng> pts7 = new ArrayList<LatLng>();
        pts7.add(new LatLng(22.628331817458093,113.93266326492989));
        pts7.add(new LatLng(22.64576185384596,113.93208389286089));
        pts7.add(new LatLng(22.65455830198219,113.92760717360551));
        pts7.add(new LatLng(22.659587852631073,113.92918352504846));
        pts7.add(new LatLng(22.664805858887505,113.93184982369495));
        pts7.add(new LatLng(22.66498874109092,113.93372174103338));
        pts7.add(new LatLng(22.666817549562943,113.9350025265807));
        pts7.add(new LatLng(22.669377839995814,113.93569218033696));
        pts7.add(new LatLng(22.66421615702069,113.9427723298753));
        pts7.add(new LatLng(22.666565572397765,113.94768613605127));
        pts7.add(new LatLng(22.66253524219556,113.96288412519678));
        pts7.add(new LatLng(22.643515424650438,113.95097728018563));
        pts7.add(new LatLng(22.638114323089823,113.9383175606318));
        pts7.add(new LatLng(22.635344746617914,113.93823352054372));
        pts7.add(new LatLng(22.634447547763752,113.93819150049967));
        pts7.add(new LatLng(22.634641972324093,113.93756253378048));
        pts7.add(new LatLng(22.633705759846233,113.93697425316392));
        pts7.add(new LatLng(22.630442011118305,113.93621483475755));
        pts7.add(new LatLng(22.62846370552196,113.93621483475755));
        pts7.add(new LatLng(22.628595593457813,113.9349362696196));
        pts7.add(new LatLng(22.628331817458093,113.93266326492989));

        // Red 20 / 255f with green 61 / 255f, about 0.239.
        OverlayOptions mPolygon7 =
                new PolygonOptions()
                        .points(pts7)
                        .stroke(new Stroke(5, Color.argb(1f, 20 / 255f, 61 / 255f, 0.62f)))
                        .fillColor(Color.argb(0.2f, 20 / 255f, 61 / 255f, 0.62f));
        baiduMap.addOverlay(mPolygon7);

        // Eighth ring. Its last two edges run along the same longitude, 113.97657828846697, shared
        // by the second-to-last vertex and the first vertex.
        List<LatLng> pts8 = new ArrayList<LatLng>();
        pts8.add(new LatLng(22.691135768305365,113.97657828846697));
        pts8.add(new LatLng(22.6930783239546,113.9766847325454));
        pts8.add(new LatLng(22.69460133913704,113.9768140366126));
        pts8.add(new LatLng(22.697187245757224,113.97513680369799));
        pts8.add(new LatLng(22.705187824443286,113.97064698020358));
        pts8.add(new LatLng(22.709138186324175,113.96889233653911));
        pts8.add(new LatLng(22.708723867105597,113.96701569690262));
        pts8.add(new LatLng(22.708939338733842,113.96425471348937));
        pts8.add(new LatLng(22.708318490000703,113.95873336224795));
        pts8.add(new LatLng(22.712482600751063,113.95726194241479));
        pts8.add(new LatLng(22.712530482034936,113.95641042416585));
        pts8.add(new LatLng(22.712219253386937,113.95592015608312));
        pts8.add(new LatLng(22.712626244551856,113.95483640558449));
        pts8.add(new LatLng(22.712243194077573,113.95429453033515));
        pts8.add(new LatLng(22.710475379852664,113.95363088708639));
        pts8.add(new LatLng(22.710496567149484,113.9525140830873));
        pts8.add(new LatLng(22.712723061602674,113.95001113550705));
        pts8.add(new LatLng(22.7139919076464,113.94952086742434));
        pts8.add(new LatLng(22.715404382644085,113.9476888130099));
        pts8.add(new LatLng(22.715571963445,113.94910801009152));
        pts8.add(new LatLng(22.71597894452602,113.95034658208996));
        pts8.add(new LatLng(22.717678675807772,113.95264310100376));
        pts8.add(new LatLng(22.71763274780413,113.956013598475));
        pts8.add(new LatLng(22.71973287884749,113.9598119366679));
        pts8.add(new LatLng(22.72176122080188,113.96069346173883));
        pts8.add(new LatLng(22.722579894846337,113.9621130426796));
        pts8.add(new LatLng(22.722722272435206,113.96334078835812));
        pts8.add(new LatLng(22.723078215751713,113.96456853403663));
        pts8.add(new LatLng(22.71879849522789,113.9678703452588));
        pts8.add(new LatLng(22.718761496961424,113.97265584158791));
        pts8.add(new LatLng(22.716601184529605,113.97667694870862));
        pts8.add(new LatLng(22.717635543253593,113.97962811583785));
        pts8.add(new LatLng(22.718274407926664,113.9833006793765));
        pts8.add(new LatLng(22.71416736810402,113.98454672771993));
        pts8.add(new LatLng(22.708617443418955,113.9825545201224));
        pts8.add(new LatLng(22.700490058024798,113.98447385883924));
        pts8.add(new LatLng(22.69747825211898,113.9831706027426));
        pts8.add(new LatLng(22.694548458708574,113.97917737790226));
        pts8.add(new LatLng(22.691381494324162,113.98013725859278));
        pts8.add(new LatLng(22.689995924123302,113.98067052564306));
        pts8.add(new LatLng(22.68896270694253,113.97657828846697));
        pts8.add(new LatLng(22.691135768305365,113.97657828846697));
        // Red 50 / 255f with green 21 / 255f: the same green as the first ring, but a higher red.
        OverlayOptions mPolygon8 =
                new PolygonOptions()
                        .points(pts8)
                        .stroke(new Stroke(5, Color.argb(1f, 50 / 255f, 21 / 255f, 0.62f)))
                        .fillColor(Color.argb(0.2f, 50 / 255f, 21 / 255f, 0.62f));
        // Last of the eight overlays added on each call. Nothing here removes them, so a second
        // call adds a second set on top of the first.
        baiduMap.addOverlay(mPolygon8);


    }

}
