/*
 * Builds the glucose chart pieces shared by chart screens: a base model, colour zones, a plot
 * band, reference lines, y value lists, a JavaScript tooltip, event markers on data points, and
 * value clamping. Every threshold is read from the SJJKConfig singleton when each method runs, so
 * objects built before a config change keep the old levels. The tooltip and the event markers both
 * work on parallel arrays where times[i] labels datas[i]. The formatter finds a point's time
 * through this.point.index in a times array embedded as a literal. calChartDataValue clamps values
 * to the limits at which the tooltip shows HI and LO.
 */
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

public class ChartTools {

    /** Chart marker images of the event types 1 food, 2 medicine, 3 sport, as "url(data:image/png;base64,…)". */
    public static final String[] EVENT_MARKERS = {
            "url(data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABUAAAAVCAYAAACpF6WWAAAAAXNSR0IArs4c6QAAAERlWElmTU0AKgAAAAgAAYdpAAQAAAABAAAAGgAAAAAAA6ABAAMAAAABAAEAAKACAAQAAAABAAAAFaADAAQAAAABAAAAFQAAAAAIGxIOAAAC1ElEQVQ4EZ1VT0iUURD/fd+urtuaWULukh4UolUKgqA/QiBYYVKS9/4dlC7VxTx0k2ChDkIQEXYIDxJR0UEJJDy0JGIEBuUh0agW13JD16zdSmy/fvO2t2931RQH5pt5b+b9dua9mVkLa5DjOD66VJH95AQ5allWhHJVcq9mIVgLbW1I/anBwucYFmK/4fG5sLm8mDYvbf3kLv7AdD6Glb/BA9Xc68XX98D9C1swOVSb7wNvyTc0XHmDo+0VsF3dBL6R7ZMDSsA6OKle9Jydw+jjfdmOK+oFRT/RMTyKQO0U7acJviR+GVAVoZMaxPX9DqbHquHxLmJTmRvxKTsD6N8FLMwANm/NtzWFmYm07fJAGDvrxwh6UXzNAUlZIhRAoeCxQnS+sxFsUEv1aX0I1F8CjrQDrY/M2VuNh3nnhxjYSfFTBi5a1B1mp+w46YjO3DOgtsvorqw3dohzu6mUxhCxJA9FbXwU2TRk/bsZ3zaz5y4CGq+m199jZl80yXD2wwjKqupsIvtU2UwO1eR4SaRCS4tpKd/EHF+ByQmLnk/DPfJQzZJ+larDfAcd6cy4sXSfAiTCxCxwp9nsa218cDvVoKQfUIWtDdlSoh0ImZ151vlcBHB7wKow+1qLR+Su/BLpD9Up2qClTv/tU72ztiwo/kWnpIBGUVJevPaJdXgEgrwXRG0WbATeUq9qvXWc+6/LwfNx2sMSqVC/6uW0vrGvbS9h9/FKHu7ToF1qOEgvb5ROXBuGq/AZM/+iQKlMc9rcVcNBgybngddP9MrIjy+BT6/MWrSKvZNs3R3UOmWZGSiyYCM8wMRzP6SXpfXWQwLY8cKCXSBTakSO5INK3d6U4aB6WQ+XlcDlDiVlidCyMoDLQPVZRizTJsReTkBaTzpFClvqUMrmwLk49jRVyh3Sr5MR5gyCnEg1qEiZNhR1ZOnHIFn+o5LkKDlM7pNHoVxGfwHvAfQjBcPRMgAAAABJRU5ErkJggg==)",
            "url(data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABUAAAAVCAYAAACpF6WWAAAAAXNSR0IArs4c6QAAAERlWElmTU0AKgAAAAgAAYdpAAQAAAABAAAAGgAAAAAAA6ABAAMAAAABAAEAAKACAAQAAAABAAAAFaADAAQAAAABAAAAFQAAAAAIGxIOAAADYElEQVQ4EY2VWUyUVxTHf9/QAUaoYuOCgiZoSFg0MSWGgOlDgRgTrQnEN31zSVpRUvrSmBqI1SoiaRvSWn0gLrikPjTKg1uThoQYn1yr1bRoMQUUpeDGYulM/2c+hu9jBO1Jztx7z/L/zjn3nDsOb6FIJJIikyxxuviluNNxnAdaJ6V3JtMIrFy6jeEwuX3P6el/xnBSIgnTp5IqXUi6FnGDPtAVj+HEC+SwQLLmh73QeJxpt9vJi7eZEuJpeSk3KkrIDAQ4IOA6v804UAEWhyM0f32Ev9uuUuA3nGifGGSwvpor8+fwl/TrBD5idmOgFqEAf66uJ9LRhUX7v2nHZloXZ/OrQCvNyQ96qeEwiW+KcNMaWJoP+jiyGzzagtUWxyHc9CXX0lKpFXBLwISKssJqOBlgUNd5sAY+XAqP+6BHtsuLCO2sJOz6E6j9jjTtdwlLZXZpQ+OxqHD06C0GuH87JAWh7xnkqjCLskH1JG8hgRnTUdzQ0c2CR73RlisOCDlFbZN3+x65HpS7C8rRAJUW/c9hzkzPwkCVNu/neCW8eBm7qNUWaZb68JFn7u7M6YcvYJpa3/LRDU9ID7o98fW7zNIpx0DTrbE9lZvafgGmToGte+DUBau738LdWznu/OnJVe/3dEo30Jc2KZ4KdlfBVKX86V7ofgInzsKP58cDD7+Cbd/6vSCUxJAkAwbaZaMXU89VAlkZ0PSTFI9jUjh5Dk7/4p6HlNeW3WAd46eMWZikM6C+6kgJEbLRM4P8hW6bnG3zmyuKZCgtBAOs/MptrfEWUFaEGo5Wi9SoxWbZNtfu8I+tK5bZr0tp77qXlqAifbwTeqOfj2ndVZc5UpDHPJ3OqAuj1KDHoe3UeQZV7NCtdsKankDhYkhOguz5boSfCPDpi1GPuGXtSi4FE7ilzB/6x/RztceqqjqiMa6vILJsCU6CcvntPuw7BCP/xiGNHrMy+aPhM7WtQ7F+esZATa9BOHnzd9JrvucDtVCsNBMj+QD1UtnH7ZW6bOJ4UCvHN/0vKLJZttEb9X1tsRpayuUlZCjCMUAzHAca81TEH2m/y2bZRs8mxRo7OZGhzNn0lhXSV7CIeaqhxiL6MvXEfG2dENQU9tpoKRavFueI7T9qQNwpbhWfsUvR+hr9B3ZBIpjH+PLrAAAAAElFTkSuQmCC)",
            "url(data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABUAAAAVCAYAAACpF6WWAAAAAXNSR0IArs4c6QAAAERlWElmTU0AKgAAAAgAAYdpAAQAAAABAAAAGgAAAAAAA6ABAAMAAAABAAEAAKACAAQAAAABAAAAFaADAAQAAAABAAAAFQAAAAAIGxIOAAADzElEQVQ4EYVVa0xTZxh+zzktUNtahhHKVUHJikpWQjIVcGocJt4QMWYX9c82t2Qh2x91JlvUmLC4Hy7zj87FP0twZjN4QZ0OSU3RzbqLcTgvibOMhdbSrhicvUnp5/Me7MkBK77Ne77vey/Peb/3cirRC0gIYYZJOdgOjoB9kiT9i/W5ZHieBmDroNsyKkar7ieCwcF4MGE2mBR7doEFOhN0p8H78AL/RAxpogAOFZC134v+Q+/c+NjWE74yZ6KNzWgd3l7R2vtJxUcliqQcAvAXeptxoACsS4lU+1u9Hwz94DtVqzfMtM+Rc2K/13ddm2t1DEC/CeBJttNAOUIAdjt/XipuPLzN0WakElNhwqJYInce3c1LG7jmH3cvndbwF0BbWSanFVjVCCcDZNs9lTuyby26nHfEeTCW9l12tWVR8HFoIQJbwzIVFIcWzmGmK2cr2fRwuZfW2VepGPNzawkR0dtF603757alWCiA0/jrhlxs24Alq9fH5sfFnqaZPUOeKtVT92jIW0CXFnQSUkPoBDLKRk2bFEma2jVLxEZjKo53yW+e8ikztskANMN4TiZA9n7FOlZ8WZLHAbLOIBlocd5CrS6HB9q5UE18/XL04SAbZaL6l15VxRzVYCJEgUSQkim1yHQ34qXzIZfmduE/dz4ODgYt5MbWNBM2K/Mbn0rGApJRBs7p49QINXjUumge/bEB7gg7T1SEJ0XT6DbbKlrJZrDSQNxP7vAVVfNmUTNgZXrj+vsUROR6siqWOM5RBvXx6OmVvG+xr6bPX/5UFZfkFNHG4vXqXqDWX/Z9TR0BntLx5DDPDkPik3GV/lyjbQqPXtrkRO23dKzmMArx7AWO+Dpo6+1dtLNyK33nPERlpuK0G71XtvkBDu5085/mWWbthsK1w80FK4irrSf0Ih31n6DNf36oirtDbkR7hvzxsRorkpxcmb+sFMpO1QBtVYyKenPOlUZLXM4QejIFmUYjoyPiq75vBJ2dLrLOFYvv/SdFx/0z4njgrChz1aRYvvfefjccDjCg1mMQ7Lj5/53V8y69Vj/TVDbcbF8xVUKdrw33knvoF/Xl6cfy6UtIwY/z+1PIlXLaqr1/1HejJ6Q6pDOoB+X90Yvhy3aeZR69NMhka42t+u+rdeclo2Tkr5SHbTVHCDhtm/hrE3j95vVqa5V3MjDO4V7HZz0coR6QfbRI9QBIBXd1W1+0P8Kjx5PCjW1RzPEqc2X43dKND1YVNJZmSVldsNvNV9b7ZwRlAwDzLerATWAHmP+jomAf2A3uBFgA6zP0BIV4jQdqYPuSAAAAAElFTkSuQmCC)"
    };


    /**
     * Base chart with data labels, legend, titles and y grid lines turned off, point markers at
     * radius 0 and a fully transparent background. The 7 dp right margin is converted to pixels
     * with the given context.
     */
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
        // Each zone colours the points below its value. zone0 is red under TBR, zone1 is blue from
        // TBR up to TAR, and zone2 has no value and colours everything above in yellow. The zones
        // only work in this ascending order, which needs TBR to stay below TAR.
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

    /**
     * Shades one band from TBR to TAR, the same interval the blue series zone covers.
     */
    public static AAPlotBandsElement[] getDefaultPlotBands(Context context) {
        return new AAPlotBandsElement[]{
                new AAPlotBandsElement()
                        .from(SJJKConfig.getInstance().getTbr())
                        .to(SJJKConfig.getInstance().getTar())
                        .color(Tools.getHexColors(context,R.color.chart_plotBands_blue))
        };
    }

    /**
     * Seven lines in array order: chartMax dashed; the 25, 20 and 15 levels scaled by unitRatio,
     * dashed; TAR solid; chartMid green dashed; TBR solid. Scaled levels are rounded to one
     * decimal by multiplying by 10, rounding and dividing by 10F. For example, a product of 8.325
     * becomes 83.25, rounds to 83 and ends as 8.3. Dividing by an integer would drop the decimal.
     */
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
     * Rewrites the caller's times array in place. String entries go through formatTimeToHHMM, Long
     * entries are formatted as HH:mm, and anything else, null included, is kept. If the same array
     * also feeds calChartEventData, call that first: it compares against the full yyyy-MM-dd
     * HH:mm:ss strings that this loop replaces.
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
        // The literal (times) in the script is replaced with a JavaScript array of the converted
        // labels, so element i becomes the time shown for point i.
        String js1 = ChartTools.getJs1().replace("(times)", javaScriptArrayStringWithJavaArray(times));
        // shared(false) gives each point its own tooltip, which is what lets the formatter use
        // this.point.index. useHTML lets the font and big tags render.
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
     * Threshold numbers and localized labels are joined into the script text when this runs, and
     * (times) is left for the caller to replace. The checks run in order and the first match wins:
     * at or above chartMax shows HI in orange, at or below the LO threshold shows LO in red, above
     * TAR shows the value in orange, below TBR in red, and otherwise in blue. For instance, with
     * chartMax 25 and TAR 10, y = 25 shows HI and y = 12 shows 12 in orange.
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
                "   } else if (yValue <= " + SJJKConfig.getInstance().getLoThreshold() + ") {\n" +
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
     * A plainer formatter that shows the time, a line break, then the value and unit. Nothing here
     * replaces (times), so a caller must put in the array literal itself, the way getDefaultTip
     * does for getJs1.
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
     * Wraps every element in single quotes and ends each with a comma; null becomes an empty
     * string. Example: {"08:00", null} gives ['08:00','',]. A trailing comma adds no element in a
     * JavaScript array literal.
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

    /**
     * Values in the order chartMin, TBR, chartMid, TAR, the 15 and 20 levels, chartMax. The scaled
     * levels use the same rounding as getDefaultPlotLines, so they equal those lines exactly. The
     * 25 level drawn there has no entry here.
     */
    public static Object[] getDefaultYObs(){
        return new Object[]{
                SJJKConfig.getInstance().getChartMin(),
                SJJKConfig.getInstance().getTbr(),
                SJJKConfig.getInstance().getChartMid(),
                SJJKConfig.getInstance().getTar(),
                Math.round((SJJKConfig.getInstance().getUnitRatio() * 15) * 10) / 10F,
                Math.round((SJJKConfig.getInstance().getUnitRatio() * 20) * 10) / 10F,
                SJJKConfig.getInstance().getChartMax()
        };
    }

    /**
     * Holds chartMin plus every level getAGPPlotLines draws except TAR2 and TBR2; unlike
     * getDefaultYObs it has no chartMid.
     */
    public static Object[] getAGPYObs(){
        return new Object[]{
                SJJKConfig.getInstance().getChartMin(),
                SJJKConfig.getInstance().getTbr(),
                SJJKConfig.getInstance().getTar(),
                Math.round((SJJKConfig.getInstance().getUnitRatio() * 15) * 10) / 10F,
                Math.round((SJJKConfig.getInstance().getUnitRatio() * 20) * 10) / 10F,
                SJJKConfig.getInstance().getChartMax()
        };
    }

    /**
     * Seven dashed lines: chartMax and the 20 and 15 levels in gray, TAR and TBR in green, TAR2 in
     * yellow and TBR2 in red. Unlike getDefaultPlotLines, this set has no chartMid, no 25 level
     * and no solid line.
     */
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
     * Marks each event on the nearest following data point by replacing datas[i] with a new
     * AADataElement. datas is indexed by the same i as times and must be at least as long. The
     * image is picked by type, with type 1 at index 0; a type outside the array keeps the initial
     * default symbol. A null image array returns before anything is changed.
     */
    public static void calChartEventData(List<SJJKEventModel> eventData, Object[] datas, Object[] times){
        String[] eventImg = SJJKConfig.getInstance().getBase64Events();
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
                    // A null point is skipped with continue, not break, so a later point still
                    // inside the window can take the marker.
                    if(datas[i] == null) continue; //跳过空列：日出现断层
                    //因为datas[i] 有时候为AADataElement类型，有时为Float类型，需要自己区分处理
                    float value = 0F;
                    if(datas[i] instanceof AADataElement){
                        value = ((AADataElement)datas[i]).y;
                    }else if(datas[i] instanceof Float){
                        value = (float)datas[i];
                    }
                    // The new element keeps the y value. If a later event picks the same point,
                    // its marker replaces this one and the value is read back from this element.
                    datas[i] = new AADataElement()
                            .marker(new AAMarker().symbol(base64Img))//标注
                            .y(value);
                    break;//填入一次即可离开，不用做后期判断，“多填入一条，就会覆盖之前图像”
                }
            }
        }
    }

    /**
     * Clamps a reading into [LO threshold, chartMax]. For example, with chartMax 25 a value of 30
     * is drawn at 25, which the tooltip then shows as HI.
     */
    public static float calChartDataValue(float value){
        SJJKConfig config = SJJKConfig.getInstance();
        if (value > config.getChartMax()){
            return config.getChartMax();
        }else if (value < SJJKConfig.getInstance().getLoThreshold()){
            return SJJKConfig.getInstance().getLoThreshold();
        }
        return value;
    }

}
