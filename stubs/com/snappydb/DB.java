/*
 * Stand-in for SnappyDB's DB: a key-value store where each key is one file in the database
 * folder and each value is serialized with Kryo (as SnappyDB does), so any class can be stored.
 * Reading a missing key or using a closed database throws SnappydbException.
 */
package com.snappydb;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

import org.objenesis.strategy.StdInstantiatorStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DB {

    private final File dir;
    private final Kryo kryo;
    private boolean open = true;

    DB(File dir) {
        this.dir = dir;
        kryo = new Kryo();
        // Classes with a no-arg constructor are built through it (so collections start usable);
        // the others are built without a constructor call.
        Kryo.DefaultInstantiatorStrategy strategy = new Kryo.DefaultInstantiatorStrategy();
        strategy.setFallbackInstantiatorStrategy(new StdInstantiatorStrategy());
        kryo.setInstantiatorStrategy(strategy);
    }

    public void put(String key, Object value) throws SnappydbException {
        File file = fileOf(key);
        File tmp = new File(dir, file.getName() + ".tmp");
        try {
            Output output = new Output(new FileOutputStream(tmp));
            try {
                kryo.writeClassAndObject(output, value);
            } finally {
                output.close();
            }
        } catch (Exception e) {
            tmp.delete();
            throw new SnappydbException("Could not store " + key, e);
        }
        if (!tmp.renameTo(file)) {
            tmp.delete();
            throw new SnappydbException("Could not store " + key);
        }
    }

    public <T> T get(String key, Class<T> className) throws SnappydbException {
        return getObject(key, className);
    }

    public <T> T getObject(String key, Class<T> className) throws SnappydbException {
        File file = fileOf(key);
        if (!file.isFile()) {
            throw new SnappydbException("Key not found: " + key);
        }
        Object value;
        try {
            Input input = new Input(new FileInputStream(file));
            try {
                value = kryo.readClassAndObject(input);
            } finally {
                input.close();
            }
        } catch (Exception e) {
            throw new SnappydbException("Could not read " + key, e);
        }
        if (value != null && !className.isInstance(value)) {
            throw new SnappydbException(key + " holds a " + value.getClass().getName()
                    + ", not a " + className.getName());
        }
        return className.cast(value);
    }

    public boolean exists(String key) throws SnappydbException {
        return fileOf(key).isFile();
    }

    public void del(String key) throws SnappydbException {
        File file = fileOf(key);
        if (file.exists() && !file.delete()) {
            throw new SnappydbException("Could not delete " + key);
        }
    }

    public boolean isOpen() throws SnappydbException {
        return open;
    }

    /**
     * Only marks the database closed, so later calls that go through checkOpen throw while isOpen
     * still answers; SnappyDB instead releases the LevelDB database it is built on.
     */
    public void close() throws SnappydbException {
        open = false;
    }

    /** Removes every key of the database and closes it. */
    public void destroy() throws SnappydbException {
        checkOpen();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        dir.delete();
        open = false;
    }

    private File fileOf(String key) throws SnappydbException {
        checkOpen();
        try {
            return new File(dir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new SnappydbException("Bad key " + key, e);
        }
    }

    private void checkOpen() throws SnappydbException {
        if (!open) {
            throw new SnappydbException("Database is closed");
        }
    }
}
