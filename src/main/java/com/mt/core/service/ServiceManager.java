package com.mt.core.service;

import com.mt.sdk.core.service.family.IFamilyService;
import com.mt.sdk.core.service.view.IViewControlService;
import com.mt.sdk.core.service.voice.IVoiceRoomService;

import app.core.CoreServices;

/**
 * Shortcut to the core services the family input panel uses: voice rooms, feature switches and
 * the family pages.
 */
public class ServiceManager {

    private static final ServiceManager INSTANCE = new ServiceManager();

    private ServiceManager() {
    }

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    public IVoiceRoomService getRoomService() {
        return CoreServices.getCoreService().getVoiceRoomService();
    }

    public IViewControlService getSwitchService() {
        return CoreServices.getCoreService().getSettings();
    }

    public IFamilyService getFamilyService() {
        return CoreServices.getCoreService().getFamilyService();
    }
}
