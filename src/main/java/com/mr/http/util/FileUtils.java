package com.mr.http.util;

/**
 * File helpers; IOUtils names this class in its errors.
 */
public class FileUtils {
}
