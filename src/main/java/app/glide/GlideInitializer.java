package app.glide;

import app.extension.FallbackExtender;

import app.constraint.StoreInfo;
import app.constraint.ControllerList;
import app.constraint.LazyInitializer;

import app.entity.MyEntity;

import com.bumptech.glide.d_2;

public abstract class GlideInitializer {
    /**
     * Volatile, so a list assigned on one thread is seen by readers on other threads.
     */
    public static volatile ControllerList controllers;

    // Registers a lazily created entry for the default entity when the class is loaded
    static {
        // Runs once at class load, so registration happens before any use of this class.
        StoreInfo ruleFactoryB = StoreInfo.INSTANCE;
        MyEntity defaultEntity = d_2.i();
        FallbackExtender controllerListFactory = new FallbackExtender(2);
        LazyInitializer ruleMap = new LazyInitializer(1, controllerListFactory);
        ruleFactoryB.entries.register(defaultEntity, ruleMap);
    }
}
