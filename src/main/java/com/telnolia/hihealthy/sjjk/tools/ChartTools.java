package com.telnolia.hihealthy.sjjk.tools;

import android.content.Context;
import android.util.Log;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AADataElement;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAMarker;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAPlotBandsElement;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAPlotLinesElement;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAStyle;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AATooltip;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartModel;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.event.m.SJJKEventModel;
import com.telnolia.hihealthy.tools.Tools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static helpers that build chart options from the current SJJKConfig thresholds. Values are read
 * on every call, so a unit change applies to newly built charts.
 */
public class ChartTools {

    public static AAChartModel getDefaultChartModel(Context context) {
        return new AAChartModel()
                .dataLabelsEnabled(false)
                .backgroundColor("#00000000")
                .markerRadius(0F)
                .marginRight((float) Tools.dpToPx(context, 7.0F))
                .axesTextColor("#A4A4A7")
                .title("")
                .legendEnabled(false)
                .yAxisTitle("")
                .yAxisGridLineWidth(0F);
    }

    /** 按TBR、TAR分段的序列颜色区域 */
    public static Map[] getDefaultSeriesZones(Context context) {
        // Zones must stay in ascending value order: points up to TBR use zone0, points up to TAR
        // use zone1, and zone2 has no value, so it covers everything above TAR.
        Map<Object, Object> zone0 = new HashMap<>();//对应TBR部分的颜色
        zone0.put("value", SJJKConfig.getInstance().getTbr());
        zone0.put("color", Tools.getHexColors(context,R.color.chart_series_red));
        Map<Object, Object> zone1 = new HashMap<>();//对应Normal部分的颜色
        zone1.put("value", SJJKConfig.getInstance().getTar());
        zone1.put("color", Tools.getHexColors(context,R.color.chart_series_blue));
        Map<Object, Object> zone2 = new HashMap<>();//对应高于TAR部分的颜色
        zone2.put("color",  Tools.getHexColors(context,R.color.chart_series_yellow));
        return new Map[]{zone0,zone1,zone2};
    }

    public static AAPlotBandsElement[] getDefaultPlotBands(Context context) {
        return new AAPlotBandsElement[]{
                new AAPlotBandsElement()
                        .from(SJJKConfig.getInstance().getTbr())
                        .to(SJJKConfig.getInstance().getTar())
                        .color(Tools.getHexColors(context,R.color.chart_plotBands_blue))
        };
    }

    public static AAPlotLinesElement[] getDefaultPlotLines(Context context) {
        return new AAPlotLinesElement[]{
                new AAPlotLinesElement()
                        .color(Tools.getHexColors(context,R.color.chart_plotLines_gray))
                        .dashStyle("Dash")
                        .width(1F)
                        .value(SJJKConfig.getInstance().getChartMax())
                        .zIndex(1),
                new AAPlotLinesElement()
                        .color(Tools.getHexColors(context,R.color.chart_plotLines_gray))
                        .dashStyle("Dash")
                        .width(1F)
                        .value(Math.round((SJJKConfig.getInstance().getUnitRatio() * 25) * 10) / 10F)
                        .zIndex(1),
                new AAPlotLinesElement()
                        .color(Tools.getHexColors(context,R.color.chart_plotLines_gray))
                        .dashStyle("Dash")
                        .width(1F)
                        .value(Math.round((SJJKConfig.getInstance().getUnitRatio() * 20) * 10) / 10F)
                        .zIndex(1),
                new AAPlotLinesElement()
                        .color(Tools.getHexColors(context,R.color.chart_plotLines_gray))
                        .dashStyle("Dash")
                        .width(1F)
                        .value(Math.round((SJJKConfig.getInstance().getUnitRatio() * 15) * 10) / 10F)
                        .zIndex(1),
                new AAPlotLinesElement()
                        .color(Tools.getHexColors(context,R.color.chart_plotLines_gray))
                        .dashStyle("Solid")
                        .width(1F)
                        .value(SJJKConfig.getInstance().getTar())
                        .zIndex(1),
                new AAPlotLinesElement()
                        .color(Tools.getHexColors(context,R.color.chart_plotLines_green))
                        .dashStyle("Dash")
                        .width(1F)
                        .value(SJJKConfig.getInstance().getChartMid())
                        .zIndex(1),
                new AAPlotLinesElement()
                        .color(Tools.getHexColors(context,R.color.chart_plotLines_gray))
                        .dashStyle("Solid")
                        .width(1F)
                        .value(SJJKConfig.getInstance().getTbr())
                        .zIndex(1)
        };
    }

    /**
     * Rewrites the times array in place to HH:mm, so the caller's array no longer holds full
     * timestamps afterwards. Times and chart points are matched by point index.
     */
    public static AATooltip getDefaultTip(Object[] times){
        for (int i=0;i<times.length;i++){
            if (times[i] instanceof String){
                times[i] = Tools.formatTimeToHHMM((String) times[i]);
            }else if (times[i] instanceof Long){
                times[i] = Tools.timeStamp2Date((Long) times[i],"HH:mm");
            }else{
                times[i] = times[i];
            }
        }
        // Replaces the "(times)" placeholder in the script with a JavaScript array literal of the
        // formatted times.
        String js1 = ChartTools.getJs1().replace("(times)", javaScriptArrayStringWithJavaArray(times));
        return new AATooltip()
                .shared(false)
                .useHTML(true)
                .formatter(js1)
                .valueDecimals(1)
                .backgroundColor("#ffffff")
                .borderColor("#ffffff")
                .style(new AAStyle().color("#323232").fontSize(12f));
    }

    /**
     * The checks run in order: HI (at or above chartMax) and LO (at or below chartMin2) come
     * first, so clamped values show as HI/LO rather than as plain out-of-range numbers.
     */
    public static String getJs1(){
        return " function () {\n" +
                "   let times = (times);\n" +
                "   let time = times[this.point.index];\n" +
                "   let yValue = this.y;\n" +
                "   let result = '';\n" +
                "   result += '"+StringsUtil.getString(R.string.blood_glucose_value)+" ';\n" +
                "   if (yValue >= " + SJJKConfig.getInstance().getChartMax() + ") {\n" +
                "       result += '<font color=\\'#ff9c00\\'><b><big><big>HI</big></big></b></font> ';\n" +
                "   } else if (yValue <= " + SJJKConfig.getInstance().getChartMin2() + ") {\n" +
                "       result += '<font color=\\'#F6292E\\'><b><big><big>LO</big></big></b></font> ';\n" +
                "   } else if (yValue > " + SJJKConfig.getInstance().getTar() + ") {\n" +
                "       result += '<font color=\\'#ff9c00\\'><b><big><big>' + yValue + '</big></big></b></font> ';\n" +
                "   } else if (yValue < " + SJJKConfig.getInstance().getTbr() + ") {\n" +
                "       result += '<font color=\\'#F6292E\\'><b><big><big>' + yValue + '</big></big></b></font> ';\n" +
                "   } else {\n" +
                "       result += '<font color=\\'#2780FF\\'><b><big><big>' + yValue + '</big></big></b></font> ';\n" +
                "   }\n" +
                "   result += '"+SJJKConfig.getInstance().getUnit()+"';\n" +
                "   result += '<br/>"+StringsUtil.getString(R.string.blood_glucose_time)+" ';\n" +
                "   result += time;\n" +
                "   return result;\n" +
                "}";
    }

    /**
     * The "(times)" placeholder is left in place; the caller must substitute the array as
     * getDefaultTip does.
     */
    public static String getJs2(){
        String js2 =
                "function () {\n" +
                        "    let times = (times);\n" +
                        "    let time = times[this.point.index];\n" +
                        "    let result = ''\n" +
                        "        + time\n" +
                        "        + ' <br/> '\n" +
                        "        + this.y;\n" +
                        "    result += \""+SJJKConfig.getInstance().getUnit()+"\";\n" +
                        "    return result;\n" +
                        "}";
        return js2;
    }

    /**
     * Example: {"09:00", null} becomes "['09:00','',]"; null turns into an empty string, and the
     * trailing comma is accepted by JavaScript.
     */
    private static String javaScriptArrayStringWithJavaArray(Object[] javaArray) {
        String result = "";
        for (int i = 0; i < javaArray.length; i++) {
            Object it = javaArray[i];
            if (it == null) {
                it = "";
            }
            result += ("'" + it.toString() + "',");
        }
        return "[" + result + "]";
    }

    public static Object[] getDefaultYObs(){
        return new Object[]{
                SJJKConfig.getInstance().getChartMin(),
                SJJKConfig.getInstance().getTbr(),
                SJJKConfig.getInstance().getChartMid(),
                SJJKConfig.getInstance().getTar(),
                15F,
                20F,
                SJJKConfig.getInstance().getChartMax()
        };
    }

    public static Object[] getAGPYObs(){
        return new Object[]{
                SJJKConfig.getInstance().getChartMin(),
                SJJKConfig.getInstance().getTbr(),
                SJJKConfig.getInstance().getTar(),
                15F,
                20F,
                SJJKConfig.getInstance().getChartMax()
        };
    }

    public static AAPlotLinesElement[] getAGPPlotLines(Context context) {
        return new AAPlotLinesElement[]{
                new AAPlotLinesElement()
                        .color(Tools.getHexColors(context,R.color.chart_plotLines_gray))
                        .dashStyle("Dash")
                        .width(1F)
                        .value(SJJKConfig.getInstance().getChartMax())
                        .zIndex(1),
                new AAPlotLinesElement()
                        .color(Tools.getHexColors(context,R.color.chart_plotLines_gray))
                        .dashStyle("Dash")
                        .width(1F)
                        .value(Math.round((SJJKConfig.getInstance().getUnitRatio() * 20) * 10) / 10F)
                        .zIndex(1),
                new AAPlotLinesElement()
                        .color(Tools.getHexColors(context,R.color.chart_plotLines_gray))
                        .dashStyle("Dash")
                        .width(1F)
                        .value(Math.round((SJJKConfig.getInstance().getUnitRatio() * 15) * 10) / 10F)
                        .zIndex(1),
                new AAPlotLinesElement()
                        .color(Tools.getHexColors(context,R.color.chart_plotLines_green))
                        .dashStyle("Dash")
                        .width(1F)
                        .value(SJJKConfig.getInstance().getTar())
                        .zIndex(1),
                new AAPlotLinesElement()
                        .color(Tools.getHexColors(context,R.color.chart_plotLines_green))
                        .dashStyle("Dash")
                        .width(1F)
                        .value(SJJKConfig.getInstance().getTbr())
                        .zIndex(1),
                new AAPlotLinesElement()
                        .color(Tools.getHexColors(context,R.color.chart_plotLines_yellow))
                        .dashStyle("Dash")
                        .width(1F)
                        .value(SJJKConfig.getInstance().getTar2())
                        .zIndex(1),
                new AAPlotLinesElement()
                        .color(Tools.getHexColors(context,R.color.chart_plotLines_red))
                        .dashStyle("Dash")
                        .width(1F)
                        .value(SJJKConfig.getInstance().getTbr2())
                        .zIndex(1)
        };
    }

    /**
     * datas and times are parallel arrays, and a matched datas entry is replaced in place with a
     * marked point. Times are parsed as "yyyy-MM-dd HH:mm:ss", so this must run before
     * getDefaultTip shortens the same array.
     */
    public static void calChartEventData(List<SJJKEventModel> eventData, Object[] datas, Object[] times){
        String[] eventImg = SJJKConfig.getInstance().getBase64Events();
        // With no icon table configured, no events are marked.
        if (eventImg == null) return;
        for (SJJKEventModel model : eventData) {
            int type = model.getType();
            String base64Img = "默认图标的Base64字符串";
            //事件类型从1开始，对应数组下标type-1
            if(type - 1 >= 0 && type - 1 < eventImg.length){
                base64Img = eventImg[type - 1];
            }
            //允许出现误差时间【当前为时间误差为180秒】
            int calTime = 180;
            for (int i = 0; i < times.length; i ++) {
                String time = String.valueOf(times[i]);
                if(time == null || time.isEmpty()) continue; //跳过空列：日出现断层
                String calTime3 = Tools.timeStamp2Date(model.getExecTime(),null);
                if(time.equals("2025-11-27 09:24:00")){
                    Log.d("123", "123");
                }
                //数据点时间与事件时间相差在0到180秒之内时标注
                if(Tools.timeCompare(calTime3, time, "yyyy-MM-dd HH:mm:ss") != 1 &&
                        Tools.getSecDifference(time, calTime3, "yyyy-MM-dd HH:mm:ss") < calTime &&
                        Tools.getSecDifference(time, calTime3, "yyyy-MM-dd HH:mm:ss") >= 0
                ){
                    if(datas[i] == null) continue; //跳过空列：日出现断层
                    //因为datas[i] 有时候为AADataElement类型，有时为Float类型，需要自己区分处理
                    float value = 0F;
                    if(datas[i] instanceof AADataElement){
                        value = ((AADataElement)datas[i]).y;
                    }else if(datas[i] instanceof Float){
                        value = (float)datas[i];
                    }
                    datas[i] = new AADataElement()
                            .marker(new AAMarker().symbol(base64Img))//标注
                            .y(value);
                    // Each event marks only its first matching point. A later event matching the
                    // same point replaces that point's marker.
                    break;//填入一次即可离开，不用做后期判断，“多填入一条，就会覆盖之前图像”
                }
            }
        }
    }

    /**
     * Clamps a value to [chartMin2, chartMax]. Example: a value above chartMax returns chartMax,
     * which the tooltip script then shows as HI.
     */
    public static float calChartDataValue(float value){
        SJJKConfig config = SJJKConfig.getInstance();
        if (value > config.getChartMax()){
            return config.getChartMax();
        }else if (value < SJJKConfig.getInstance().getChartMin2()){
            return SJJKConfig.getInstance().getChartMin2();
        }
        return value;
    }

}
