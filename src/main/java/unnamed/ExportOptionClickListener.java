/*
 * Handles taps on the export sheet: each listener holds the panel and a kind from 0 to 8, and
 * onClick switches on kind to set the panel's format, size or quality fields and then redraw the
 * tabs through updateOptionTabs, or to save the default settings.
 */
package unnamed;

import android.view.View;

/**
 * The options of the export sheet: 0 the "set as default" switch and 1 its label (the chosen
 * format, quality and size are kept for next time), 2 JPG, 3 PNG, 4 PDF, 5 original size, 6 HD size,
 * 7 small file, 8 high quality.
 */
public final class ExportOptionClickListener implements View.OnClickListener {

    public final BottomPanelFragment panel;
    public final int kind;

    public ExportOptionClickListener(BottomPanelFragment panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // A listener without a panel ignores taps.
        if (panel == null) {
            return;
        }
        switch (kind) {
            case 0:
            case 1:
                // Only the label (kind 1) flips the switch here; both kinds then save when the
                // switch is on or absent.
                if (kind == 1 && panel.autoSaveSwitch != null) {
                    panel.autoSaveSwitch.setChecked(!panel.autoSaveSwitch.isChecked());
                }
                if (panel.autoSaveSwitch == null || panel.autoSaveSwitch.isChecked()) {
                    BottomPanelFragment.persistFormatSettings(panel);
                }
                break;
            case 2:
            case 3:
            case 4:
                // Format is kind minus one: JPG 1, PNG 2, PDF 3; kind 3 gives exportFormat 2.
                panel.exportFormat = kind - 1;
                panel.updateOptionTabs(panel.exportFormat);
                break;
            case 5:
                panel.dimensionDefaultId = 1;
                panel.updateOptionTabs(panel.exportFormat);
                break;
            case 6:
                panel.dimensionDefaultId = 2;
                panel.updateOptionTabs(panel.exportFormat);
                break;
            case 7:
                // Small file pairs quality level 1 with value 70; high quality (kind 8) pairs
                // level 2 with 100.
                panel.defaultQuality = 1;
                panel.qualityDefaultId = 70;
                panel.updateOptionTabs(panel.exportFormat);
                break;
            case 8:
                panel.defaultQuality = 2;
                panel.qualityDefaultId = 100;
                panel.updateOptionTabs(panel.exportFormat);
                break;
            default:
                break;
        }
    }
}
