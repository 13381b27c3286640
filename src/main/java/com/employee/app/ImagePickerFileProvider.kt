/*
 * Subclasses FileProvider without adding behavior, so it acts exactly as FileProvider under its
 * own class name.
 */
package com.employee.app

import androidx.core.content.FileProvider

class ImagePickerFileProvider : FileProvider() {
}
