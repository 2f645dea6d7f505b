package com.telnolia.hihealthy.tools;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.telnolia.hihealthy.DB.GluModel;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Writes the test screen's readings to an Excel 97 (.xls) workbook with Apache POI.
 */
public class ExcelUtil {
    private static final String TAG = "ExcelUtil";

    /**
     * Creates (or replaces) the workbook at filePath with one sheet whose first row holds the titles in bold.
     */
    public static void initExcel(String filePath, String[] titles) {
        try (Workbook workbook = new HSSFWorkbook()) {
            Sheet sheet = workbook.createSheet("血糖");
            Font font = workbook.createFont();
            font.setBold(true);
            CellStyle style = workbook.createCellStyle();
            style.setFont(font);
            Row row = sheet.createRow(0);
            for (int i = 0; i < titles.length; i++) {
                row.createCell(i).setCellValue(titles[i]);
                row.getCell(i).setCellStyle(style);
            }
            save(workbook, filePath);
        } catch (IOException e) {
            Log.e(TAG, "创建Excel失败 " + filePath, e);
        }
    }

    /**
     * Appends one row per reading (id, time, value) below the rows already in the workbook made by
     * initExcel, then tells the user where the file is.
     */
    public static void writeObjListToExcel(List<GluModel> objList, String filePath, Context c) {
        if (objList == null || objList.isEmpty()) {
            return;
        }
        try (InputStream in = new FileInputStream(filePath); Workbook workbook = new HSSFWorkbook(in)) {
            Sheet sheet = workbook.getSheetAt(0);
            int next = sheet.getLastRowNum() + 1;
            for (GluModel item : objList) {
                Row row = sheet.createRow(next++);
                row.createCell(0).setCellValue(item.id);
                row.createCell(1).setCellValue(item.time == null ? "" : item.time);
                row.createCell(2).setCellValue(item.value == null ? "" : item.value);
            }
            save(workbook, filePath);
            Toast.makeText(c, "导出Excel成功：" + filePath, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Log.e(TAG, "写入Excel失败 " + filePath, e);
            Toast.makeText(c, "导出Excel失败", Toast.LENGTH_SHORT).show();
        }
    }

    private static void save(Workbook workbook, String filePath) throws IOException {
        try (OutputStream out = new FileOutputStream(filePath)) {
            workbook.write(out);
        }
    }
}
