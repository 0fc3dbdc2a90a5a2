/*
 * Writes a list of StatisticalBean records to a single-sheet Excel file with the jxl library.
 * createShelfExcel first calls initExcel, which builds the shared static cell formats and writes a
 * fresh workbook with a bordered header row. It then calls writeObjListToExcel, which reopens that
 * file, copies it into a writable workbook, and appends one four-column row per bean. The content
 * format used when appending is set only by initExcel, so the two must run in that order. Errors
 * are printed and swallowed, so a failed step leaves the file partly written or absent and no
 * exception reaches the caller.
 */
package com.valvatro.ca.intelligentplatform.intelligentShelf.shelf.handle;

import com.blankj.utilcode.util.StringUtils;
import com.valvatro.ca.intelligentplatform.R;
import com.valvatro.ca.intelligentplatform.intelligentShelf.shelfApproval.bean.StatisticalBean;
import com.valvatro.minisolibrary.utils.ListUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class ShelfExcelHandle {
    /**
     * Static format slots shared by both write steps; they stay null until format() succeeds.
     */
    private static WritableFont arial14font = null;
    private static WritableCellFormat arial14format = null;
    private static WritableFont arial10font = null;
    private static WritableCellFormat arial10format = null;
    private static WritableFont arial12font = null;
    private static WritableCellFormat arial12format = null;
    private final static String UTF8_ENCODING = "UTF-8";

    /**
     * Builds the three formats: a bold 14-point title style, a bold grey header style and a plain
     * bordered 10-point content style.
     */
    private static void format() {
        try {
            arial14font = new WritableFont(WritableFont.ARIAL, 14,
                    WritableFont.BOLD);
            arial14font.setColour(Colour.LIGHT_BLUE);
            arial14format = new WritableCellFormat(arial14font);
            arial14format.setAlignment(Alignment.CENTRE);
            arial14format.setBorder(Border.ALL, BorderLineStyle.THIN);
            arial14format.setBackground(Colour.VERY_LIGHT_YELLOW);

            arial10font = new WritableFont(WritableFont.ARIAL, 10,
                    WritableFont.BOLD);
            arial10format = new WritableCellFormat(arial10font);
            arial10format.setAlignment(Alignment.CENTRE);
            arial10format.setBorder(Border.ALL, BorderLineStyle.THIN);
            arial10format.setBackground(Colour.GRAY_25);

            // Plain 10-point content style used for data rows.
            arial12font = new WritableFont(WritableFont.ARIAL, 10);
            arial12format = new WritableCellFormat(arial12font);
            arial10format.setAlignment(Alignment.CENTRE);
            arial12format.setBorder(Border.ALL, BorderLineStyle.THIN);


        } catch (WriteException e) {
            // A WriteException leaves the remaining formats unassigned.
            e.printStackTrace();
        }
    }

    /**
     * create the excel file and write the data
     */
    public static void createShelfExcel(String filePath, List<StatisticalBean> beanList) {
        // A null or empty list creates no file at all.
        if (ListUtils.isEmptyList(beanList)) {
            return;
        }
        String sheetName = "demoSheetName";
        // Four header titles from string resources, matching the four values written per data row.
        String[] title = {StringUtils.getString(R.string.text_43), StringUtils.getString(R.string.text_44),
                StringUtils.getString(R.string.text_202), StringUtils.getString(R.string.text_47)};

        // Must run before the append, since it creates the file and the formats the append reads.
        ShelfExcelHandle.initExcel(filePath, sheetName, title);

        ShelfExcelHandle.writeObjListToExcel(beanList, filePath);
    }

    /**
     * init excel table
     */
    public static void initExcel(String fileName, String sheetName, String[] title) {
        // Rebuilt on every init, replacing the static formats.
        format();
        WritableWorkbook wwb = null;
        try {
            File file = new File(fileName);
            // Missing parent directories are created before the workbook is written.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            // Creates the workbook at this path, replacing any existing file there.
            wwb = Workbook.createWorkbook(file);

            WritableSheet sheet = wwb.createSheet(sheetName, 0);

            // create title
            sheet.addCell(new Label(0, 0, fileName, arial14format));

            // Headers fill row 0 from column 0, so data rows start at row 1.
            for (int i = 0; i < title.length; i++) {
                sheet.addCell(new Label(i, 0, title[i], arial10format));
            }

            sheet.setRowView(0, 340); // set height

            // Nothing reaches disk until write(); close() in finally runs even after an exception.
            wwb.write();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (wwb != null) {
                try {
                    wwb.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * write content info to excel
     */
    public static <T> void writeObjListToExcel(List<StatisticalBean> statisticalBeans, String fileName) {

        // A null or empty list leaves the file untouched.
        if (statisticalBeans != null && statisticalBeans.size() > 0) {
            WritableWorkbook wwb = null;
            InputStream is = null;
            try {
                String encoding = UTF8_ENCODING;
                WorkbookSettings ws = new WorkbookSettings();
                ws.setEncoding(encoding);

                is = new FileInputStream(new File(fileName));
                // Reads the workbook initExcel wrote; if that file is missing, the exception is
                // printed and nothing is appended.
                Workbook rwb = Workbook.getWorkbook(is);
                // Opens a writable copy onto the same path, so write() replaces the file with
                // header plus data.
                wwb = Workbook.createWorkbook(new File(fileName), rwb);
                WritableSheet ws0 = wwb.getSheet(0);

                for (int j = 0; j < statisticalBeans.size(); j++) {
                    StatisticalBean statisticalBean = statisticalBeans.get(j);
                    List<String> data = new ArrayList<>();
                    // Empty or null text becomes "", so every row has exactly four cells and the
                    // length checks below cannot hit null.
                    data.add(com.valvatro.minisolibrary.utils.StringUtils.isEmpty(statisticalBean.getDisplayName()) ? "" : statisticalBean.getDisplayName());
                    data.add(com.valvatro.minisolibrary.utils.StringUtils.isEmpty(statisticalBean.getShelfName()) ? "" : statisticalBean.getShelfName());
                    data.add(statisticalBean.getProportion() + "");
                    data.add(com.valvatro.minisolibrary.utils.StringUtils.isEmpty(statisticalBean.getIpName()) ? "" : statisticalBean.getIpName());
                    for (int i = 0; i < data.size(); i++) {
                        // Bean j goes to row j + 1, below the header.
                        ws0.addCell(new Label(i, j + 1, data.get(i), arial12format));
                        // Width follows the cell's text length, and the last row written sets each
                        // column; "abc" gives 11 and "abcdef" also gives 11.
                        if (data.get(i).length() <= 4) {
                            ws0.setColumnView(i, data.get(i).length() + 8); //set col width
                        } else {
                            ws0.setColumnView(i, data.get(i).length() + 5); //set col width
                        }
                    }
                    ws0.setRowView(j + 1, 350); // set row height
                }
                wwb.write();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The writable workbook is closed before the input stream it was copied from.
                if (wwb != null) {
                    try {
                        wwb.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
