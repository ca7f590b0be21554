package com.miretec.hitdelayfix;

public enum ModLanguage {

    PT_BR,
    EN_US,
    ES_ES;

    public String sidebarCombat() {
        switch (this) {
            case EN_US:  return "Combat";
            case ES_ES:  return "Combate";
            case PT_BR:
            default:      return "Combat";
        }
    }

    public String sidebarVisual() {
        switch (this) {
            case EN_US:  return "Visual";
            case ES_ES:  return "Visual";
            case PT_BR:
            default:      return "Visual";
        }
    }

    public String sidebarFunny() {
        switch (this) {
            case EN_US:  return "Funny";
            case ES_ES:  return "Diversion";
            case PT_BR:
            default:      return "Funny";
        }
    }

    public String sidebarInfo() {
        switch (this) {
            case EN_US:  return "Info";
            case ES_ES:  return "Info";
            case PT_BR:
            default:      return "Info";
        }
    }

    public String sidebarLanguage() {
        switch (this) {
            case EN_US:  return "Language";
            case ES_ES:  return "Idioma";
            case PT_BR:
            default:      return "Language";
        }
    }

    public String sidebarSettings() {
        switch (this) {
            case EN_US:  return "Settings";
            case ES_ES:  return "Ajustes";
            case PT_BR:
            default:      return "Config";
        }
    }

    public String sidebarAdvanced() {
        switch (this) {
            case EN_US:  return "Advanced";
            case ES_ES:  return "Avanzado";
            case PT_BR:
            default:      return "Avancado";
        }
    }

    public String advancedTitle() {
        switch (this) {
            case EN_US:  return "Advanced Settings";
            case ES_ES:  return "Configuracion Avanzada";
            case PT_BR:
            default:      return "Configuracoes Avancadas";
        }
    }

    public String sidebarLogout() {
        switch (this) {
            case EN_US:  return "Logout";
            case ES_ES:  return "Salir";
            case PT_BR:
            default:      return "Sair";
        }
    }

    public String sidebarInternet() {
        switch (this) {
            case EN_US:  return "Internet";
            case ES_ES:  return "Internet";
            case PT_BR:
            default:      return "Internet";
        }
    }

    public String combatTitle() {
        switch (this) {
            case EN_US:  return "Combat Assists";
            case ES_ES:  return "Asistencia de Combate";
            case PT_BR:
            default:      return "Combat Assists";
        }
    }

    public String combatSubtitle() {
        switch (this) {
            case EN_US:  return "Light combat tweaks";
            case ES_ES:  return "Ajustes ligeros de combate";
            case PT_BR:
            default:      return "Ajustes leves de combate";
        }
    }

    public String toggleFirstHit() {
        return "First Hit";
    }

    public String toggleNoTcpDelay() {
        return "NoTCPDelay";
    }

    public String toggleHighNoDelay() {
        return "HighNoDelay";
    }

    public String toggleNoDebounce() {
        return "NoDebounceTimer";
    }

    public String toggleNoMissClick() {
        return "NoMissClick";
    }

    public String toggleSprintReset() {
        return "SprintReset";
    }

    public String toggleBetterAim() {
        return "BetterAim";
    }

    public String toggleBetterHitDetection() {
        return "BetterHitDetection";
    }

    public String toggleHitSelectFix() {
        return "HitSelectFix";
    }

    public String toggleBestHitTiming() {
        return "Best Hit-Timing";
    }

    public String toggleWATap() {
        return "WA-WD Tap";
    }

    public String toggleDiscordLagFix() {
        return "DiscordLagFix";
    }

    public String toggleFastSkinLoad() {
        return "FastSkinLoad";
    }

    public String toggleFeatherOpt() {
        return "Feather Optimization";
    }

    public String toggleSolvePeak() {
        return "Solve Peak";
    }

    public String toggleHeavyLoad() {
        return "HeavyLoadFix";
    }

    public String toggleAntiDoubleClick() {
        return "AntiDoubleClick";
    }

    public String toggleNoRightClick() {
        return "NoRightClickDelay";
    }

    public String toggleNoChatLimit() {
        return "NoChatLimit";
    }

    public String toggleKeyboardDelay() {
        return "KeyboardDelayFix";
    }

    public String toggleCpsLimit() {
        return "CPS Limit";
    }

    public String toggleFirstHitPriority() {
        return "FirstHitPriority";
    }

    public String toggleBetterStrafing() {
        return "BetterStrafing";
    }

    public String toggleKBReset() {
        return "KB Reset";
    }

    public String toggleSmoothFontChat() {
        return "Smooth Font Chat";
    }

    public String toggleOnePointSevenHits() {
        return "1.7 Hits";
    }

    public String toggleSnapTap() {
        return "SnapTap";
    }

    public String toggleBlockDescription() {
        return "Block Description";
    }

    public String toggleDragClick() {
        return "DragClick";
    }

    public String toggleFastClickSensitivity() {
        return "Fast Click Sensitivity";
    }

    public String toggleFastKeySensitivity() {
        return "Fast Key Sensitivity";
    }

    public String toggleNoShiftDelay() {
        return "NoShiftDelay";
    }

    public String toggleReachDelayFix() {
        return "ReachDelayFix";
    }

    public String toggleBlockHitting() {
        return "Block Hitting";
    }

    public String toggleBlockAllHits() {
        return "BlockALLHits";
    }

    public String toggleFastHitFix() {
        return "Fast Hit Fix";
    }

    public String toggleHitFPSFix() {
        return "HitFPSFix";
    }

    public String toggleWTapDelayFix() {
        return "WTapDelayFix";
    }

    public String toggleComboDelayFix() {
        return "ComboDelayFix";
    }

    public String toggleWTap() {
        return "WTap";
    }

    public String toggleMicroSpeed() {
        return "MicroSpeed";
    }

    public String togglePingHitFix() {
        return "PingHitFix";
    }

    public String toggleProPlayerHits() {
        return "ProPlayerHits";
    }

    public String toggleCpsToHit() {
        return "CPS to Hit";
    }

    public String toggleAirHits() {
        return "Air Hits";
    }

    public String toggleFastHits() {
        return "Fast Hits";
    }

    public String toggleHighKnockBack() {
        return "High KnockBack";
    }

    public String toggleGpuBoost() {
        return "GPU Boost";
    }

    public String toggleSuperCalcHits() {
        return "Super Calc Hits";
    }

    public String toggleFastStopHits() {
        return "Fast Stop Hits";
    }

    public String toggleSTap() {
        return "STap";
    }

    public String toggleMicroReach() {
        return "Micro Reach";
    }

    public String toggleSuperFastHitReset() {
        return "Super Fast Hit Reset";
    }

    public String toggleMouseDelayFix() {
        return "MouseDelayFix";
    }

    public String toggleIgnoreServerHitDelay() {
        return "Ignore Server HitDelay";
    }

    public String toggleProjectL() {
        return "ProjectL";
    }

    public String toggleNoHitSyncDelay() {
        return "NoHitSyncDelay";
    }

    public String toggleNoClickResetDelay() {
        return "NoClickResetDelay";
    }

    public String toggleMovementReset() {
        return "MovementReset";
    }

    public String toggleShiftTap() {
        return "ShiftTap";
    }

    public String toggleCamera() {
        return "Camera";
    }

    public String toggleNoSprintResetDelay() {
        return "NoSprintResetDelay";
    }

    public String toggleNoComboResetDelay() {
        return "NoComboResetDelay";
    }

    public String toggleHitBeforeSword() {
        return "Hit Before Sword";
    }

    public String toggleZeroTickAim() {
        return "ZeroTickAim";
    }

    public String toggleIFrameSync() {
        return "IFrameSync";
    }

    public String togglePositionSync() {
        return "PositionSync";
    }

    public String toggleAutoTrack() {
        return "AutoTrack";
    }

    public String toggleHitStick() {
        return "HitStick";
    }

    public String toggleMicroStabilize() {
        return "MicroStabilize";
    }

    public String toggleSprintAim() {
        return "SprintAim";
    }

    public String toggleKnockFollow() {
        return "KnockFollow";
    }

    public String toggleCrouchSync() {
        return "CrouchSync";
    }

    public String toggleBlockHitFix() {
        return "BlockHitFix";
    }

    public String toggleLeadTurn() {
        return "LeadTurn";
    }

    public String toggleFocusLock() {
        return "FocusLock";
    }

    public String toggleComboTrace() {
        return "ComboTrace";
    }

    public String toggleRetargetNearest() {
        return "RetargetNearest";
    }

    public String toggleCorpseClear() {
        return "CorpseClear";
    }

    public String toggleFinishTarget() {
        return "FinishTarget";
    }

    public String toggleFallAim() {
        return "FallAim";
    }

    public String toggleJumpAim() {
        return "JumpAim";
    }

    public String toggleKnockResist() {
        return "KnockResist";
    }

    public String toggleResetAim() {
        return "ResetAim";
    }

    public String toggleLeadPitch() {
        return "LeadPitch";
    }

    public String toggleEdgeAim() {
        return "EdgeAim";
    }

    public String toggleSneakAim() {
        return "SneakAim";
    }

    public String toggleStrafePredict() {
        return "StrafePredict";
    }

    public String toggleBreadcrumbAim() {
        return "BreadcrumbAim";
    }

    public String descFirstHit() {
        switch (this) {
            case EN_US:  return "Optimizes first hit advantage.";
            case ES_ES:  return "Optimiza ventaja del primer golpe.";
            case PT_BR:
            default:      return "Otimiza a vantagem no primeiro hit.";
        }
    }

    public String descNoTcpDelay() {
        switch (this) {
            case EN_US:  return "Reduces internet delay.";
            case ES_ES:  return "Reduce el retraso de internet.";
            case PT_BR:
            default:      return "Reduz o atraso de internet.";
        }
    }

    public String descHighNoDelay() {
        switch (this) {
            case EN_US:  return "Hack for sudden 0 delay internet.";
            case ES_ES:  return "Hack para internet de 0 retraso bruscamente.";
            case PT_BR:
            default:      return "Hack para ter internet 0 atraso bruscamente.";
        }
    }

    public String descNoDebounce() {
        switch (this) {
            case EN_US:  return "Removes mouse debounce and enables fine delay adjustment.";
            case ES_ES:  return "Elimina el debounce del mouse y habilita ajuste fino del delay.";
            case PT_BR:
            default:      return "Remove debounce do mouse e habilita ajuste fino do delay.";
        }
    }

    public String descNoMissClick() {
        switch (this) {
            case EN_US:  return "Prevents missed clicks from being forgotten.";
            case ES_ES:  return "Previene que los clics perdidos sean olvidados.";
            case PT_BR:
            default:      return "Impede que cliques pulados sejam esquecidos.";
        }
    }

    public String descSprintReset() {
        switch (this) {
            case EN_US:  return "Automatic sprint reset (timing based).";
            case ES_ES:  return "Reset de sprint automático (basado en timing).";
            case PT_BR:
            default:      return "Reseta sprint automaticamente (conforme timing).";
        }
    }

    public String descBetterAim() {
        switch (this) {
            case EN_US:  return "Smooths micro-jitter from aim.";
            case ES_ES:  return "Suaviza micro-jitter de la mira.";
            case PT_BR:
            default:      return "Suaviza micro-jitter da mira.";
        }
    }

    public String descBetterHitDetection() {
        switch (this) {
            case EN_US:  return "Registers hits refused by the server.";
            case ES_ES:  return "Registra hits rechazados por el servidor.";
            case PT_BR:
            default:      return "Registra hits recusados pelo servidor.";
        }
    }

    public String descHitSelectFix() {
        switch (this) {
            case EN_US:  return "Fixes rapid hits.";
            case ES_ES:  return "Corrige hits rápidos.";
            case PT_BR:
            default:      return "Corrige hits rapidos.";
        }
    }

    public String descBestHitTiming() {
        switch (this) {
            case EN_US:  return "Improves hit timing.";
            case ES_ES:  return "Mejora el timing de hit.";
            case PT_BR:
            default:      return "Melhora o timing de hit.";
        }
    }

    public String descWATap() {
        switch (this) {
            case EN_US:  return "Detects alternating WA/WD key taps during movement.";
            case ES_ES:  return "Detecta toques alternados WA/WD durante movimiento.";
            case PT_BR:
            default:      return "Detecta toques alternados de WA e WD durante movimento.";
        }
    }

    public String descDiscordLagFix() {
        switch (this) {
            case EN_US:  return "Prevents lag spikes from Discord screen share.";
            case ES_ES:  return "Previene lag por transmisión de Discord.";
            case PT_BR:
            default:      return "Impede gargalos com transmissão do Discord.";
        }
    }

    public String descFastSkinLoad() {
        switch (this) {
            case EN_US:  return "Preloads player skins to remove loading delay.";
            case ES_ES:  return "Precarga skins para eliminar retraso.";
            case PT_BR:
            default:      return "Precarrega skins para remover atraso.";
        }
    }

    public String descBurstClick() {
        switch (this) {
            case EN_US:  return "Optimizes rapid click bursts for faster attacks.";
            case ES_ES:  return "Optimiza ráfagas de clics para ataques más rápidos.";
            case PT_BR:
            default:      return "Otimiza rajadas de cliques para ataques mais rápidos.";
        }
    }

    public String descInventoryClickDelayFix() {
        switch (this) {
            case EN_US:  return "Tracks CPS in inventory for faster item placement.";
            case ES_ES:  return "Rastrea CPS en inventario para colocación más rápida de items.";
            case PT_BR:
            default:      return "Rastreia CPS no inventário para colocação mais rápida de itens.";
        }
    }

    public String descWHelper() {
        switch (this) {
            case EN_US:  return "Improves hits made while moving forward (W).";
            case ES_ES:  return "Mejora los hits hechos mientras se avanza (W).";
            case PT_BR:
            default:      return "Melhora hits feitos enquanto avança (W).";
        }
    }

    public String descBreakBlockTimer() {
        switch (this) {
            case EN_US:  return "Shows hologram timer when breaking blocks in survival.";
            case ES_ES:  return "Muestra temporizador holograma al romper bloques en supervivencia.";
            case PT_BR:
            default:      return "Mostra holograma de temporizador ao quebrar blocos no survival.";
        }
    }

    public String descComboLock() {
        switch (this) {
            case EN_US:  return "Helps lock onto frequent hit combos.";
            case ES_ES:  return "Ayuda a bloquear combos de hits frecuentes.";
            case PT_BR:
            default:      return "Ajuda a travar no combo frequente de hits.";
        }
    }

    public String descFeatherOpt() {
        switch (this) {
            case EN_US:  return "Extreme FPS optimization.";
            case ES_ES:  return "Optimización extrema de FPS.";
            case PT_BR:
            default:      return "Otimizacao extrema de FPS.";
        }
    }

    public String descSolvePeak() {
        switch (this) {
            case EN_US:  return "Clears unused memory cache.";
            case ES_ES:  return "Limpia caché de memoria no usada.";
            case PT_BR:
            default:      return "Limpa cache de memoria nao usado.";
        }
    }

    public String descHeavyLoad() {
        switch (this) {
            case EN_US:  return "Optimizes under heavy load.";
            case ES_ES:  return "Optimiza bajo carga alta.";
            case PT_BR:
            default:      return "Otimiza sob carga alta.";
        }
    }

    public String descAntiDoubleClick() {
        switch (this) {
            case EN_US:  return "Prevents double click caused by the mouse.";
            case ES_ES:  return "Previene doble clic causado por el mouse.";
            case PT_BR:
            default:      return "Evita clique duplo causado pelo mouse.";
        }
    }

    public String descNoRightClick() {
        switch (this) {
            case EN_US:  return "Removes right click delay for better bridges.";
            case ES_ES:  return "Elimina el retraso del clic derecho para mejores puentes.";
            case PT_BR:
            default:      return "Remove delay do clique direito para melhores pontes.";
        }
    }

    public String descNoChatLimit() {
        switch (this) {
            case EN_US:  return "Allows unlimited chat history display.";
            case ES_ES:  return "Permite mostrar el historial de chat ilimitado.";
            case PT_BR:
            default:      return "Permite exibir o historico ilimitado do chat.";
        }
    }

    public String descNoInputLag() {
        switch (this) {
            case EN_US:  return "Removes 100% of input lag.";
            case ES_ES:  return "Elimina 100% del input lag.";
            case PT_BR:
            default:      return "Remove 100% do inputlag.";
        }
    }

    public String descKeyboardDelay() {
        switch (this) {
            case EN_US:  return "Removes 100% of keyboard delay.";
            case ES_ES:  return "Elimina 100% del retraso del teclado.";
            case PT_BR:
            default:      return "Remove 100% do atraso do teclado.";
        }
    }

    public String descFirstHitPriority() {
        switch (this) {
            case EN_US:  return "100% chance of getting first hit. Clears counter when targeting.";
            case ES_ES:  return "100% de chance de pegar primer hit. Limpia contador al apuntar.";
            case PT_BR:
            default:      return "100% de chance de pegar primeiro hit. Limpa contador ao mirar.";
        }
    }

    public String descBetterStrafing() {
        switch (this) {
            case EN_US:  return "Auto-adjusts aim angle while strafing during combat.";
            case ES_ES:  return "Ajusta automaticamente el angulo al strafear en combate.";
            case PT_BR:
            default:      return "Ajusta automaticamente o angulo ao strafear em combate.";
        }
    }

    public String descKBReset() {
        switch (this) {
            case EN_US:  return "Resets knockback by boosting movement after being hit.";
            case ES_ES:  return "Resetea knockback potenciando movimiento tras ser golpeado.";
            case PT_BR:
            default:      return "Reseta knockback potenciando movimento apos ser atingido.";
        }
    }

    public String descOnePointSevenHits() {
        switch (this) {
            case EN_US:  return "Returns to 1.7 hit timing for faster attacks.";
            case ES_ES:  return "Regresa al timing de hits 1.7 para ataques mas rapidos.";
            case PT_BR:
            default:      return "Retorna ao timing de hits 1.7 para ataques mais rapidos.";
        }
    }

    public String descSnapTap() {
        switch (this) {
            case EN_US:  return "Prioritizes last key when pressing A+D or W+S simultaneously.";
            case ES_ES:  return "Prioriza la ultima tecla al presionar A+D o W+S simultaneamente.";
            case PT_BR:
            default:      return "Prioriza a ultima tecla ao pressionar A+D ou W+S ao mesmo tempo.";
        }
    }

    public String descTalkToText() {
        switch (this) {
            case EN_US:  return "Speech-to-text: hold hotkey to talk, releases to send in chat.";
            case ES_ES:  return "Texto a voz: mantenga la tecla para hablar, suelta para enviar al chat.";
            case PT_BR:
            default:      return "Fala para texto: segure a tecla para falar, solte para enviar no chat.";
        }
    }

    public String descBlockDescription() {
        switch (this) {
            case EN_US:  return "Shows block name when pointing at it on screen.";
            case ES_ES:  return "Muestra el nombre del bloque al apuntar a el.";
            case PT_BR:
            default:      return "Mostra o nome do bloco ao apontar para ele na tela.";
        }
    }

    public String descDragClick() {
        switch (this) {
            case EN_US:  return "Scroll up triggers right click with faster CPS.";
            case ES_ES:  return "Scroll arriba ejecuta clic derecho con mas CPS.";
            case PT_BR:
            default:      return "Scroll pra cima executa clique direito com mais CPS.";
        }
    }

    public String descFastClickSensitivity() {
        switch (this) {
            case EN_US:  return "Extremely responsive click, almost 0.05ms before clicking (Safe).";
            case ES_ES:  return "Clic extremadamente responsivo, casi 0.05ms antes de hacer clic (Seguro).";
            case PT_BR:
            default:      return "Clique extremamente responsivo, quase 0,05ms antes de clicar (Seguranca: Safe).";
        }
    }

    public String descFastKeySensitivity() {
        switch (this) {
            case EN_US:  return "Extremely responsive key press, almost 0.10ms before pressing (Safe).";
            case ES_ES:  return "Tecla extremadamente responsiva, casi 0.10ms antes de presionar (Seguro).";
            case PT_BR:
            default:      return "Pressionamento de tecla extremamente responsivo, quase 0,10ms antes de pressionar (Seguranca: Safe).";
        }
    }

    public String descNoShiftDelay() {
        switch (this) {
            case EN_US:  return "Removes sneak delay, perfect for ninja bridge (Safe).";
            case ES_ES:  return "Elimina el retraso de agacharse, perfecto para ninja bridge (Seguro).";
            case PT_BR:
            default:      return "Remove o delay quando agacha e levanta, perfeito para ninja bridge (Seguranca: Safe).";
        }
    }

    public String visualTitle() {
        switch (this) {
            case EN_US:  return "Settings & Performance";
            case ES_ES:  return "Ajustes y Rendimiento";
            case PT_BR:
            default:      return "Settings & Performance";
        }
    }

    public String visualSubtitle() {
        switch (this) {
            case EN_US:  return "Timing and performance tweaks";
            case ES_ES:  return "Ajustes de timing y rendimiento";
            case PT_BR:
            default:      return "Ajustes de timing e performance";
        }
    }

    public String sliderHitTick() {
        return "Hit Tick";
    }

    public String sliderDebounce() {
        return "Debounce Delay";
    }

    public String sliderCpsLimit() {
        return "CPS Limit";
    }

    public String sliderTimerResolution() {
        return "Timer Resolution";
    }

    public String sliderMousePollingRate() {
        return "Mouse Polling Rate";
    }

    public String sliderMissChance() {
        switch (this) {
            case EN_US:  return "Miss Click Chance";
            case ES_ES:  return "Chance de Fallo";
            case PT_BR:
            default:      return "Chance de Errar";
        }
    }

    public String sliderSprintResetChance() {
        switch (this) {
            case EN_US:  return "Sprint Reset Chance";
            case ES_ES:  return "Chance de Sprint Reset";
            case PT_BR:
            default:      return "Chance de Sprint Reset";
        }
    }

    public String sliderNoInputLagMs() {
        switch (this) {
            case EN_US:  return "No Input Lag Delay";
            case ES_ES:  return "Retraso No Input Lag";
            case PT_BR:
            default:      return "Atraso No Input Lag";
        }
    }

    public String sliderComboLockHits() {
        switch (this) {
            case EN_US:  return "Combo Lock Hits";
            case ES_ES:  return "Hits de Combo Lock";
            case PT_BR:
            default:      return "Hits de Combo Lock";
        }
    }

    public String sliderComboLockChance() {
        switch (this) {
            case EN_US:  return "Combo Lock Chance";
            case ES_ES:  return "Chance de Combo Lock";
            case PT_BR:
            default:      return "Chance de Combo Lock";
        }
    }

    public String sliderFirstHitPriorityHits() {
        switch (this) {
            case EN_US:  return "First Hit Priority Hits";
            case ES_ES:  return "Hits de Prioridad";
            case PT_BR:
            default:      return "Hits de Prioridade";
        }
    }

    public String sliderAntiDoubleClickChance() {
        switch (this) {
            case EN_US:  return "Anti Double Click Chance";
            case ES_ES:  return "Chance Anti Doble Click";
            case PT_BR:
            default:      return "Chance Anti Duplo Clique";
        }
    }

    public String sliderFastHitsSpeed() {
        switch (this) {
            case EN_US:  return "Fast Hits Speed";
            case ES_ES:  return "Velocidad Fast Hits";
            case PT_BR:
            default:      return "Velocidade Fast Hits";
        }
    }

    public String sliderWTapDelay() {
        switch (this) {
            case EN_US:  return "W-Tap Delay";
            case ES_ES:  return "Retraso W-Tap";
            case PT_BR:
            default:      return "Atraso W-Tap";
        }
    }

    public String sliderSTapDelay() {
        switch (this) {
            case EN_US:  return "S-Tap Delay";
            case ES_ES:  return "Retraso S-Tap";
            case PT_BR:
            default:      return "Atraso S-Tap";
        }
    }

    public String sliderComboTraceCone() {
        switch (this) {
            case EN_US: return "Combo Trace Cone";
            case ES_ES: return "Cono Combo Trace";
            case PT_BR: default: return "Cone Combo Trace";
        }
    }

    public String sliderComboTraceWindow() {
        switch (this) {
            case EN_US: return "Combo Trace Window";
            case ES_ES: return "Ventana Combo Trace";
            case PT_BR: default: return "Janela Combo Trace";
        }
    }

    public String sliderRetargetNearestCone() {
        switch (this) {
            case EN_US: return "Retarget Cone";
            case ES_ES: return "Cono Re-seleccion";
            case PT_BR: default: return "Cone Re-selecao";
        }
    }

    public String sliderCorpseClearCone() {
        switch (this) {
            case EN_US: return "Corpse Clear Cone (0=off)";
            case ES_ES: return "Cono Limpiar Cuerpos (0=off)";
            case PT_BR: default: return "Cone Limpar Corpos (0=off)";
        }
    }

    public String sliderFinishTargetCone() {
        switch (this) {
            case EN_US: return "Finish Target Cone";
            case ES_ES: return "Cono Target Debil";
            case PT_BR: default: return "Cone Alvo Fraco";
        }
    }

    public String sliderFallAimCone() {
        switch (this) {
            case EN_US: return "Fall Aim Cone";
            case ES_ES: return "Cono Aim Al Caer";
            case PT_BR: default: return "Cone Mira Ao Cair";
        }
    }

    public String sliderJumpAimCone() {
        switch (this) {
            case EN_US: return "Jump Aim Cone";
            case ES_ES: return "Cono Aim Al Saltar";
            case PT_BR: default: return "Cone Mira Ao Pular";
        }
    }

    public String sliderKnockResistTicks() {
        switch (this) {
            case EN_US: return "Knockback Hold Ticks";
            case ES_ES: return "Ticks Retencion KB";
            case PT_BR: default: return "Ticks Segurar KB";
        }
    }

    public String sliderResetAimWindow() {
        switch (this) {
            case EN_US: return "Reset Aim Window";
            case ES_ES: return "Ventana Reset Aim";
            case PT_BR: default: return "Janela Reset Mira";
        }
    }

    public String sliderResetAimCone() {
        switch (this) {
            case EN_US: return "Reset Aim Cone";
            case ES_ES: return "Cono Reset Aim";
            case PT_BR: default: return "Cone Reset Mira";
        }
    }

    public String sliderLeadPitchMax() {
        switch (this) {
            case EN_US: return "Lead Pitch (0.1 deg)";
            case ES_ES: return "Ajuste Pitch (0.1 g)";
            case PT_BR: default: return "Ajuste Pitch (0.1 graus)";
        }
    }

    public String sliderLeadPitchPing() {
        switch (this) {
            case EN_US: return "Require Ping Above";
            case ES_ES: return "Requiere Ping Mayor";
            case PT_BR: default: return "Exige Ping Acima";
        }
    }

    public String sliderEdgeAimCone() {
        switch (this) {
            case EN_US: return "Edge Aim (0.1 deg)";
            case ES_ES: return "Aim Borde (0.1 g)";
            case PT_BR: default: return "Mira Borda (0.1 graus)";
        }
    }

    public String sliderSneakAimCone() {
        switch (this) {
            case EN_US: return "Sneak Aim Cone";
            case ES_ES: return "Cono Aim Agachado";
            case PT_BR: default: return "Cone Mira Agachado";
        }
    }

    public String sliderStrafePredictSens() {
        switch (this) {
            case EN_US: return "Strafe Sensitivity (x0.01)";
            case ES_ES: return "Sens Strafe (x0.01)";
            case PT_BR: default: return "Sensibilidade Strafe (x0.01)";
        }
    }

    public String sliderBreadcrumbMs() {
        switch (this) {
            case EN_US: return "Breadcrumb Window";
            case ES_ES: return "Ventana Breadcrumb";
            case PT_BR: default: return "Janela Breadcrumb";
        }
    }

    public String sliderBreadcrumbCone() {
        switch (this) {
            case EN_US: return "Breadcrumb Cone";
            case ES_ES: return "Cono Breadcrumb";
            case PT_BR: default: return "Cone Breadcrumb";
        }
    }

    public String funnyTitle() {
        switch (this) {
            case EN_US:  return "Funny Features";
            case ES_ES:  return "Funciones Divertidas";
            case PT_BR:
            default:      return "Funny Features";
        }
    }

    public String funnySubtitle() {
        switch (this) {
            case EN_US: return "Fun actions";
            case ES_ES: return "Acciones de diversión";
            case PT_BR:
            default:    return "Acoes de diversao";
        }
    }

    public String fakeDisconnectLabel() {
        return "Fake Disconnect";
    }

    public String fakeDisconnectDesc() {
        switch (this) {
            case EN_US: return "Simulates a fake disconnect.";
            case ES_ES: return "Simula una desconexión falsa.";
            case PT_BR:
            default:    return "Simula uma desconexao falsa.";
        }
    }

    public String fakeLagLabel() {
        return "Fake Lag";
    }

    public String fakeLagDesc() {
        switch (this) {
            case EN_US: return "Delays data sending.";
            case ES_ES: return "Retrasa el envío de datos.";
            case PT_BR:
            default:    return "Atrasa o envio de dados.";
        }
    }

    public String hotkeyLabel() {
        return "Hotkey";
    }

    public String hotkeyPress() {
        return "Press...";
    }

    public String hotkeySet() {
        return "Set Hotkey";
    }

    public String delayLabel() {
        return "Delay";
    }

    public String infoTitle() {
        switch (this) {
            case EN_US:  return "Information";
            case ES_ES:  return "Información";
            case PT_BR:
            default:      return "Informacoes";
        }
    }

    public String infoVersion() {
        return "Version";
    }

    public String infoEngine() {
        return "Engine";
    }

    public String infoShortcut() {
        return "Shortcut";
    }

    public String infoRender() {
        return "Render";
    }

    public String infoStatus() {
        return "Status";
    }

    public String searchPlaceholder() {
        switch (this) {
            case EN_US:  return "Search...";
            case ES_ES:  return "Buscar...";
            case PT_BR:
            default:      return "Pesquisar...";
        }
    }

    public String searchResults() {
        switch (this) {
            case EN_US:  return "Search Results";
            case ES_ES:  return "Resultados de Búsqueda";
            case PT_BR:
            default:      return "Resultados da pesquisa";
        }
    }

    public String searchNoResults() {
        switch (this) {
            case EN_US:  return "No items found";
            case ES_ES:  return "No se encontraron elementos";
            case PT_BR:
            default:      return "Nenhum item encontrado";
        }
    }

    public String toastLineLimit() {
        switch (this) {
            case EN_US:  return "You reached the box limit";
            case ES_ES:  return "Alcanzaste el límite de cajas";
            case PT_BR:
            default:      return "Voce atingiu o limite de Caixas";
        }
    }


    public String loginTitle() {
        switch (this) {
            case EN_US:  return "Login";
            case ES_ES:  return "Iniciar Sesion";
            case PT_BR:
            default:      return "Entrar";
        }
    }

    public String loginBtn() {
        switch (this) {
            case EN_US:  return "Login";
            case ES_ES:  return "Iniciar Sesion";
            case PT_BR:
            default:      return "Entrar";
        }
    }

    public String loginRegisterBtn() {
        switch (this) {
            case EN_US:  return "Register";
            case ES_ES:  return "Registrarse";
            case PT_BR:
            default:      return "Registrar-se";
        }
    }

    public String loginRegisterHint() {
        switch (this) {
            case EN_US:  return "Don't have an account?";
            case ES_ES:  return "No tienes una cuenta?";
            case PT_BR:
            default:      return "Caso nao haja uma conta";
        }
    }

    public String loginRegisterLink() {
        switch (this) {
            case EN_US:  return "Register here";
            case ES_ES:  return "Registrate aqui";
            case PT_BR:
            default:      return "{Registrar-se (Em azul para acessar)}";
        }
    }

    public String loginRegisterLinkText() {
        switch (this) {
            case EN_US:  return "Register here";
            case ES_ES:  return "Registrate aqui";
            case PT_BR:
            default:      return "Registrar-se";
        }
    }

    public String loginUsernameLabel() {
        switch (this) {
            case EN_US:  return "Username";
            case ES_ES:  return "Nombre de Usuario";
            case PT_BR:
            default:      return "Nome de Usuario";
        }
    }

    public String loginPasswordLabel() {
        switch (this) {
            case EN_US:  return "Password";
            case ES_ES:  return "Contrasena";
            case PT_BR:
            default:      return "Senha";
        }
    }

    public String loginRepeatPasswordLabel() {
        switch (this) {
            case EN_US:  return "Repeat Password";
            case ES_ES:  return "Repetir Contrasena";
            case PT_BR:
            default:      return "Repetir Senha";
        }
    }

    public String loginWrongPassword() {
        switch (this) {
            case EN_US:  return "Wrong Password!";
            case ES_ES:  return "Contrasena Incorrecta!";
            case PT_BR:
            default:      return "Senha Inserida incorretamente!";
        }
    }

    public String loginUserNotFound() {
        switch (this) {
            case EN_US:  return "Username not found!";
            case ES_ES:  return "Nombre de Usuario no encontrado!";
            case PT_BR:
            default:      return "Nome de Usuario Incorreto!";
        }
    }

    public String loginUserExists() {
        switch (this) {
            case EN_US:  return "This user already exists!";
            case ES_ES:  return "Este usuario ya existe!";
            case PT_BR:
            default:      return "O Usuario Ja Existe!";
        }
    }

    public String loginPasswordsDiffer() {
        switch (this) {
            case EN_US:  return "Passwords don't match!";
            case ES_ES:  return "Las contrasenas son diferentes!";
            case PT_BR:
            default:      return "As senhas sao diferentes!";
        }
    }

    public String loginUsernameEmpty() {
        switch (this) {
            case EN_US:  return "Username cannot be empty!";
            case ES_ES:  return "El nombre de usuario no puede estar vacio!";
            case PT_BR:
            default:      return "Nome de usuario nao pode ser vazio!";
        }
    }

    public String loginPasswordEmpty() {
        switch (this) {
            case EN_US:  return "Password cannot be empty!";
            case ES_ES:  return "La contrasena no puede estar vacia!";
            case PT_BR:
            default:      return "Senha nao pode ser vazia!";
        }
    }

    public String loginPasswordShort() {
        switch (this) {
            case EN_US:  return "Password must be at least 3 characters!";
            case ES_ES:  return "La contrasena debe tener al menos 3 caracteres!";
            case PT_BR:
            default:      return "Senha deve ter pelo menos 3 caracteres!";
        }
    }

    public String logoutLabel() {
        switch (this) {
            case EN_US:  return "Logout";
            case ES_ES:  return "Cerrar Sesion";
            case PT_BR:
            default:      return "Sair";
        }
    }

    public String keyBumpProtection() {
        switch (this) {
            case EN_US:  return "Key Bump Protection";
            case ES_ES:  return "Proteccion contra golpe de tecla";
            case PT_BR:
            default:      return "Protecao contra esbarramento de tecla";
        }
    }

    public String backLabel() {
        switch (this) {
            case EN_US:  return "Back";
            case ES_ES:  return "Volver";
            case PT_BR:
            default:      return "Voltar";
        }
    }

    public String languageTitle() {
        switch (this) {
            case EN_US:  return "Language";
            case ES_ES:  return "Idioma";
            case PT_BR:
            default:      return "Language";
        }
    }

    public String languageSubtitle() {
        switch (this) {
            case EN_US:  return "Select your language";
            case ES_ES:  return "Selecciona tu idioma";
            case PT_BR:
            default:      return "Selecione seu idioma";
        }
    }

    public String langPtBr() {
        return "Portuguese BR (Default)";
    }

    public String filterTitle() {
        switch (this) {
            case EN_US:  return "Filters";
            case PT_BR:
            default:      return "Filtros";
        }
    }

    public String sortLabel() {
        switch (this) {
            case EN_US:  return "Sort";
            case ES_ES:  return "Ordenación";
            case PT_BR:
            default:      return "Ordenação";
        }
    }

    public String sortDefault() {
        switch (this) {
            case EN_US:  return "Default";
            case ES_ES:  return "Predeterminado";
            case PT_BR:
            default:      return "Padrão";
        }
    }

    public String sortAZ() {
        return "A-Z";
    }

    public String sortZA() {
        return "Z-A";
    }

    public String riskFilterLabel() {
        switch (this) {
            case EN_US:  return "Risk filter (multi-select)";
            case ES_ES:  return "Filtro de riesgo (multi-selección)";
            case PT_BR:
            default:      return "Filtro de risco (multisseleção)";
        }
    }

    public String settingsHideBanRisk() {
        switch (this) {
            case EN_US:  return "Hide ban risk text";
            case ES_ES:  return "Ocultar riesgo de ban";
            case PT_BR:
            default:      return "Esconder risco de ban";
        }
    }

    public String settingsAutoClearCache() {
        switch (this) {
            case EN_US:  return "Auto-clear cache";
            case ES_ES:  return "Limpiar cache auto.";
            case PT_BR:
            default:      return "Limpar cache automático";
        }
    }

    public String settingsShowNotifications() {
        switch (this) {
            case EN_US:  return "Show notifications";
            case ES_ES:  return "Mostrar notificaciones";
            case PT_BR:
            default:      return "Mostrar notificações";
        }
    }

    public String settingsHideJar() {
        switch (this) {
            case EN_US:  return "Hide jar file";
            case ES_ES:  return "Ocultar archivo .jar";
            case PT_BR:
            default:      return "Esconder arquivo .jar";
        }
    }

    public String toastAutoCacheCleared() {
        switch (this) {
            case EN_US:  return "Cache cleared automatically (100 MB)";
            case ES_ES:  return "Cache limpiada automáticamente (100 MB)";
            case PT_BR:
            default:      return "Cache limpa automaticamente (100 MB)";
        }
    }

    public String cmdSimpleOn() {
        switch (this) {
            case EN_US:  return "GUI mode: SIMPLE (press Delete to open)";
            case ES_ES:  return "Modo GUI: SIMPLE (presiona Delete para abrir)";
            case PT_BR:
            default:      return "Modo GUI: SIMPLE (aperte Delete para abrir)";
        }
    }

    public String cmdAdvancedOn() {
        switch (this) {
            case EN_US:  return "GUI mode: ADVANCED (press Delete to open)";
            case ES_ES:  return "Modo GUI: AVANZADO (presiona Delete para abrir)";
            case PT_BR:
            default:      return "Modo GUI: AVANÇADO (aperte Delete para abrir)";
        }
    }

    public String cmdUsage() {
        return "Usage: /hitdelay <simple|advanced>";
    }

    public String langEnUs() {
        return "English US";
    }

    public String langEsEs() {
        return "Spanish ES";
    }

    public String configTitle() {
        switch (this) {
            case EN_US:  return "Mod Settings";
            case ES_ES:  return "Configuración del Mod";
            case PT_BR:
            default:      return "Configuracoes do Mod";
        }
    }

    public static ModLanguage fromIndex(int index) {
        switch (index) {
            case 1:  return EN_US;
            case 2:  return ES_ES;
            case 0:
            default:  return PT_BR;
        }
    }

    public int toIndex() {
        switch (this) {
            case EN_US: return 1;
            case ES_ES: return 2;
            case PT_BR:
            default:    return 0;
        }
    }

    public String advancedSettingsTitle() {
        switch (this) {
            case EN_US:  return "Advanced Settings";
            case ES_ES:  return "Configuraciones Avanzadas";
            case PT_BR:
            default:      return "Configuracoes Avancadas";
        }
    }

    public String advancedNoConfig() {
        switch (this) {
            case EN_US:  return "This feature has no advanced settings.";
            case ES_ES:  return "Esta funcion no tiene configuracion avanzada.";
            case PT_BR:
            default:      return "Essa funcao nao possui config. avancadas.";
        }
    }

    public String advancedClose() {
        switch (this) {
            case EN_US:  return "Close";
            case ES_ES:  return "Cerrar";
            case PT_BR:
            default:      return "Fechar";
        }
    }

    public String advancedForceHitDetection() {
        switch (this) {
            case EN_US:  return "Force server to detect your hits better";
            case ES_ES:  return "Forzar al servidor a detectar tus hits mejor";
            case PT_BR:
            default:      return "Forcar o servidor a detectar melhor seus hits";
        }
    }

    public String advancedForceSuperCalc() {
        switch (this) {
            case EN_US:  return "Force 100% accurate calculations with no delay";
            case ES_ES:  return "Forzar calculos 100% precisos sin retraso";
            case PT_BR:
            default:      return "Forcar calculos 100% precisos e sem atraso";
        }
    }

    public String advancedSafetyChange() {
        switch (this) {
            case EN_US:  return "Safety: changes to";
            case ES_ES:  return "Seguridad: cambia a";
            case PT_BR:
            default:      return "Seguranca: altera para";
        }
    }

    public String advancedComboOnly() {
        switch (this) {
            case EN_US:  return "Only during combos";
            case ES_ES:  return "Solo en combos";
            case PT_BR:
            default:      return "Somente em combos";
        }
    }

    public String advancedAttackOnly() {
        switch (this) {
            case EN_US:  return "Only while attacking (LMB)";
            case ES_ES:  return "Solo mientras atacas (LMB)";
            case PT_BR:
            default:      return "Somente enquanto ataca (LMB)";
        }
    }

    public String advancedDescComboOnly() {
        switch (this) {
            case EN_US:  return "Only activates while you are mid-combo.";
            case ES_ES:  return "Solo se activa mientras estas en combo.";
            case PT_BR:
            default:      return "So ativa enquanto voce esta em combo.";
        }
    }

    public String advancedDescAttackOnly() {
        switch (this) {
            case EN_US:  return "Only activates while holding the attack button.";
            case ES_ES:  return "Solo se activa mientras mantienes el boton de ataque.";
            case PT_BR:
            default:      return "So ativa enquanto segura o botao de ataque.";
        }
    }

    public String descTripleClick() {
        switch (this) {
            case EN_US: return "Optimizes triple click timing.";
            case ES_ES: return "Optimiza el timing de triple clic.";
            case PT_BR: default: return "Otimiza o timing de clique triplo.";
        }
    }
    public String descQuadrupleClick() {
        switch (this) {
            case EN_US: return "Optimizes quadruple click timing.";
            case ES_ES: return "Optimiza el timing de cuadruple clic.";
            case PT_BR: default: return "Otimiza o timing de clique quadruplo.";
        }
    }
    public String descReachDelayFix() {
        switch (this) {
            case EN_US: return "Fixes reach delay issues.";
            case ES_ES: return "Corrige problemas de retraso de alcance.";
            case PT_BR: default: return "Corrige problemas de delay de alcance.";
        }
    }
    public String descBlockHitting() {
        switch (this) {
            case EN_US: return "Block hitting optimization.";
            case ES_ES: return "Optimizacion de block hitting.";
            case PT_BR: default: return "Otimizacao de block hitting.";
        }
    }
    public String descBlockAllHits() {
        switch (this) {
            case EN_US: return "Blocks all incoming hits.";
            case ES_ES: return "Bloquea todos los hits entrantes.";
            case PT_BR: default: return "Bloqueia todos os hits recebidos.";
        }
    }
    public String descFastHitFix() {
        switch (this) {
            case EN_US: return "Fixes fast hit registration.";
            case ES_ES: return "Corrige el registro de hits rapidos.";
            case PT_BR: default: return "Corrige o registro de hits rapidos.";
        }
    }
    public String descHitFPSFix() {
        switch (this) {
            case EN_US: return "Fixes FPS drops during hits.";
            case ES_ES: return "Corrige caidas de FPS durante hits.";
            case PT_BR: default: return "Corrige quedas de FPS durante hits.";
        }
    }
    public String descWTapDelayFix() {
        switch (this) {
            case EN_US: return "Fixes W-Tap delay.";
            case ES_ES: return "Corrige el retraso de W-Tap.";
            case PT_BR: default: return "Corrige o delay de W-Tap.";
        }
    }
    public String descComboDelayFix() {
        switch (this) {
            case EN_US: return "Fixes combo delay timing.";
            case ES_ES: return "Corrige el timing de combo delay.";
            case PT_BR: default: return "Corrige o timing de combo delay.";
        }
    }
    public String descWTap() {
        switch (this) {
            case EN_US: return "Auto W-Tap on hits.";
            case ES_ES: return "W-Tap automatico en hits.";
            case PT_BR: default: return "W-Tap automatico em hits.";
        }
    }
    public String descMicroSpeed() {
        switch (this) {
            case EN_US: return "Micro speed boost on hits.";
            case ES_ES: return "Micro boost de velocidad en hits.";
            case PT_BR: default: return "Micro boost de velocidade em hits.";
        }
    }
    public String descPingHitFix() {
        switch (this) {
            case EN_US: return "Fixes hit registration based on ping.";
            case ES_ES: return "Corrige el registro de hits segun el ping.";
            case PT_BR: default: return "Corrige o registro de hits baseado no ping.";
        }
    }
    public String descProPlayerHits() {
        switch (this) {
            case EN_US: return "Pro player hit timing optimization.";
            case ES_ES: return "Optimizacion de timing de hits pro.";
            case PT_BR: default: return "Otimizacao de timing de hits pro.";
        }
    }
    public String descCpsToHit() {
        switch (this) {
            case EN_US: return "Adjusts hit timing based on your CPS.";
            case ES_ES: return "Ajusta el timing de hit segun tu CPS.";
            case PT_BR: default: return "Ajusta o timing de hit baseado no seu CPS.";
        }
    }
    public String descAirHits() {
        switch (this) {
            case EN_US: return "Fixes hit delay when hitting in the air.";
            case ES_ES: return "Corrige el retraso de hit al golpear en el aire.";
            case PT_BR: default: return "Corrige o delay de hit ao acertar no ar.";
        }
    }
    public String descFastHits() {
        switch (this) {
            case EN_US: return "Increases hit speed.";
            case ES_ES: return "Aumenta la velocidad de hit.";
            case PT_BR: default: return "Aumenta a velocidade de hit.";
        }
    }
    public String descHighKnockBack() {
        switch (this) {
            case EN_US: return "Increases knockback dealt to players.";
            case ES_ES: return "Aumenta el knockback a jugadores.";
            case PT_BR: default: return "Aumenta o knockback dado a jogadores.";
        }
    }
    public String descGpuBoost() {
        switch (this) {
            case EN_US: return "Forces avoiding GPU bottlenecks when overloaded.";
            case ES_ES: return "Fuerza evitar cuellos de botella de GPU cuando esta sobrecargado.";
            case PT_BR: default: return "Forca evitar gargalos da GPU ao ficar sobrecarregado.";
        }
    }
    public String descSuperCalcHits() {
        switch (this) {
            case EN_US: return "Super calculated hits for infinite combos, barely lets opponent touch you. (Safe)";
            case ES_ES: return "Hits super calculados para combos infinitos, apenas te tocan. (Seguro)";
            case PT_BR: default: return "Garante hits super calculados para combos infinitos do inicio ao fim sem o oponente encostar. (Safe)";
        }
    }
    public String descFastStopHits() {
        switch (this) {
            case EN_US: return "Removes classic slide after hit, micro slide + abrupt stop on hit. (Safe)";
            case ES_ES: return "Elimina deslizamiento tras hit, micro desliz + parada brusca. (Seguro)";
            case PT_BR: default: return "Remove deslize classico apos hit, micro deslize e parada brusca ao dar hit. (Safe)";
        }
    }
    public String descSTap() {
        switch (this) {
            case EN_US: return "STap engine: presses S key during hits for combo control. (Safe)";
            case ES_ES: return "Motor STap: presiona S durante hits para control de combo. (Seguro)";
            case PT_BR: default: return "Engine STap: pressiona S durante hits. (Safe)";
        }
    }
    public String descMicroReach() {
        switch (this) {
            case EN_US: return "Adds +0.0001 reach on first 2 hits (3.0001 total), invisible on reach display. (Low)";
            case ES_ES: return "Agrega +0.0001 alcance en 2 primeros hits (3.0001 total), invisible. (Bajo)";
            case PT_BR: default: return "Reach +0,0001 nos 2 hits iniciais (3,0001 total), nao detecta em reach display (3.00). (Low)";
        }
    }
    public String descSuperFastHitReset() {
        switch (this) {
            case EN_US: return "Resets hit and sword in 0.000000000001 ms after hit for precise hits. (Low)";
            case ES_ES: return "Resetea hit y espada en 0.000000000001 ms tras hit para precision. (Bajo)";
            case PT_BR: default: return "Reset de hit e espada em 0,000000000001 ms apos hit, ultra preciso. (Low)";
        }
    }
    public String descMouseDelayFix() {
        switch (this) {
            case EN_US: return "Removes mouse movement delay, raw input. (Safe)";
            case ES_ES: return "Elimina retraso de movimiento del mouse, entrada directa. (Seguro)";
            case PT_BR: default: return "Remove delay de movimento de mouse. (Safe)";
        }
    }
    public String descIgnoreServerHitDelay() {
        switch (this) {
            case EN_US: return "Ignores server hit delay, uses your configured timing instead. (Low)";
            case ES_ES: return "Ignora delay de hit del servidor, usa tu timing. (Bajo)";
            case PT_BR: default: return "Ignora delay de hit do servidor e usa o seu hit tick. (Low)";
        }
    }
    public String descProjectL() {
        switch (this) {
            case EN_US: return "Fixes your head position so hits register with a higher hit rate. (Safe)";
            case ES_ES: return "Corrige la posicion de tu cabeza para registrar el hit con mayor tasa de acierto. (Seguro)";
            case PT_BR: default: return "Corrige a posicao da sua cabeca para registrar o hit com maior taxa de acerto. (Safe)";
        }
    }
    public String descNoHitSyncDelay() {
        switch (this) {
            case EN_US: return "Removes hit synchronization delay, hits register immediately. (Safe)";
            case ES_ES: return "Elimina el delay de sincronizacion del hit, los hits se registran al instante. (Seguro)";
            case PT_BR: default: return "Remove o delay de sincronizacao de hit, registrando o hit imediatamente. (Safe)";
        }
    }
    public String descNoClickResetDelay() {
        switch (this) {
            case EN_US: return "Removes the click reset delay: after each click, resets to 0 in 0.1s instead of 1s. (Safe)";
            case ES_ES: return "Elimina el delay de reset del clic: tras cada clic, vuelve a 0 en 0.1s en vez de 1s. (Seguro)";
            case PT_BR: default: return "Remove o delay de reset do click: apos cada click, volta a zero em 0.1s em vez de 1s. (Safe)";
        }
    }
    public String descMovementReset() {
        switch (this) {
            case EN_US: return "Slows your movement for 20ms, triggered every 10 ticks when attacking a player. (Low)";
            case ES_ES: return "Ralentiza tu movimiento por 20ms, activado cada 10 ticks al atacar a un jugador. (Bajo)";
            case PT_BR: default: return "Movimentos lentos de 20ms, disparados a cada 10 ticks ao atacar o jogador. (Low)";
        }
    }
    public String descShiftTap() {
        switch (this) {
            case EN_US: return "Automatically ShiftTaps when attacking a player. (Safe)";
            case ES_ES: return "Hace ShiftTap automaticamente al atacar a un jugador. (Seguro)";
            case PT_BR: default: return "Faz ShiftTap automaticamente ao atacar o jogador. (Safe)";
        }
    }
    public String descCamera() {
        switch (this) {
            case EN_US: return "Places invisible local cameras via /camera add {Name}, /camera view {Name}, /camera list, /camera delete {Name}. Only you can see them, never sent to the server. (Safe)";
            case ES_ES: return "Coloca camaras invisibles locales con /camera add {Nombre}, /camera view {Nombre}, /camera list, /camera delete {Nombre}. Solo tu las ves, nunca se envian al servidor. (Seguro)";
            case PT_BR: default: return "Adiciona cameras invisiveis locais com /camera add {Nome}, /camera view {Nome}, /camera list, /camera delete {Nome}. Somente voce ve, nunca sao enviadas ao servidor. (Safe)";
        }
    }
    public String descNoSprintResetDelay() {
        switch (this) {
            case EN_US: return "Removes the delay to reset sprint after stopping sprinting. (Safe)";
            case ES_ES: return "Elimina el retraso para resetear el sprint despues de dejar de correr. (Seguro)";
            case PT_BR: default: return "Remove o delay para resetar o sprint pos parar de sprintar. (Safe)";
        }
    }
    public String descNoComboResetDelay() {
        switch (this) {
            case EN_US: return "Removes the delay to reset the combo on every hit. (Safe)";
            case ES_ES: return "Elimina el retraso para resetear el combo en cada golpe. (Seguro)";
            case PT_BR: default: return "Remove o delay para resetar o combo de cada hit. (Safe)";
        }
    }
    public String descHitBeforeSword() {
        switch (this) {
            case EN_US: return "Deals the hit 0.01ms after the click and extra ms before the sword moves. (High)";
            case ES_ES: return "Da el golpe 0.01ms despues del clic y mas ms antes de que la espada se mueva. (Alto)";
            case PT_BR: default: return "Da hit depois de 0,01 ms do clique e mais milissegundos antes da espada se mover. (High)";
        }
    }
    public String descZeroTickAim() {
        switch (this) {
            case EN_US: return "Recalculates the crosshair raycast at the click instant, removing the vanilla 1-tick aim lag. (Safe)";
            case ES_ES: return "Recalcula el raycast de la mira en el instante del clic, quitando el lag de 1 tick de la punteria vanilla. (Seguro)";
            case PT_BR: default: return "Recalcula o raycast da mira no instante do clique, removendo o lag de 1 tick da mira vanilla. (Safe)";
        }
    }
    public String descIFrameSync() {
        switch (this) {
            case EN_US: return "Times your clicks to land on the first legal tick after the target invulnerability window (500ms), no wasted hits. (Safe)";
            case ES_ES: return "Agenda tus clics en el primer tick legal despues de la ventana de invulnerabilidad del objetivo (500ms), sin golpes desperdiciados. (Seguro)";
            case PT_BR: default: return "Agenda os cliques no primeiro tick legal apos a janela de invulnerabilidade do alvo (500ms), sem hits desperdicados. (Safe)";
        }
    }
    public String descPositionSync() {
        switch (this) {
            case EN_US: return "Sends a fresh position packet right before each attack so the server checks reach with your live position. (High)";
            case ES_ES: return "Envia un paquete de posicion fresco justo antes de cada ataque para que el servidor verifique el alcance con tu posicion en vivo. (Alto)";
            case PT_BR: default: return "Envia um pacote de posicao fresco logo antes de cada ataque para o servidor checar alcance com sua posicao viva. (High)";
        }
    }
    public String descAutoTrack() {
        switch (this) {
            case EN_US: return "Smoothly follows the target while you hold attack near it (max 1 deg/tick). (Safe)";
            case ES_ES: return "Sigue suavemente al objetivo mientras mantienes el ataque cerca (max 1 grado/tick). (Seguro)";
            case PT_BR: default: return "Segue suavemente o alvo enquanto voce segura o ataque perto dele (max 1 grau/tick). (Safe)";
        }
    }
    public String descHitStick() {
        switch (this) {
            case EN_US: return "Snaps the hit point to the body center when aiming within 2 degrees. (Safe)";
            case ES_ES: return "Fija el punto de golpe al centro del cuerpo al apuntar dentro de 2 grados. (Seguro)";
            case PT_BR: default: return "Fixa o ponto de hit no centro do corpo ao mirar dentro de 2 graus. (Safe)";
        }
    }
    public String descMicroStabilize() {
        switch (this) {
            case EN_US: return "Removes micro shake (up to 0.3 degrees) of the crosshair while attacking. (Safe)";
            case ES_ES: return "Elimina la micro vibracion (hasta 0.3 grados) de la mira al atacar. (Seguro)";
            case PT_BR: default: return "Remove o micro-tremor (ate 0.3 graus) da mira durante o ataque. (Safe)";
        }
    }
    public String descSprintAim() {
        switch (this) {
            case EN_US: return "Predicts the target position 1 tick ahead and aims there. (Safe)";
            case ES_ES: return "Predice la posicion del objetivo 1 tick antes y apunta ahi. (Seguro)";
            case PT_BR: default: return "Preve a posicao do alvo 1 tick a frente e mira la. (Safe)";
        }
    }
    public String descKnockFollow() {
        switch (this) {
            case EN_US: return "Keeps the target locked for 3 ticks after knockback so combos never whiff. (Safe)";
            case ES_ES: return "Mantiene el objetivo bloqueado 3 ticks tras el knockback para que los combos no fallen. (Seguro)";
            case PT_BR: default: return "Mantem o alvo travado por 3 ticks apos o knockback para o combo nunca errar. (Safe)";
        }
    }
    public String descCrouchSync() {
        switch (this) {
            case EN_US: return "Aims at the real body height based on crouch/jump pose. (Safe)";
            case ES_ES: return "Apunta a la altura real del cuerpo segun la pose de agachado/salto. (Seguro)";
            case PT_BR: default: return "Aponta para a altura real do corpo conforme pose de agachar/pular. (Safe)";
        }
    }
    public String descBlockHitFix() {
        switch (this) {
            case EN_US: return "Makes the click right after blocking count as an attack, not a block cancel. (Safe)";
            case ES_ES: return "Hace que el clic justo despues de bloquear cuente como ataque, no como cancelacion. (Seguro)";
            case PT_BR: default: return "Faz o clique logo apos bloquear contar como ataque, nao como cancelamento de bloqueio. (Safe)";
        }
    }
    public String descLeadTurn() {
        switch (this) {
            case EN_US: return "Anticipates rotation based on ping (max 1.5 deg) to match server view. (Safe)";
            case ES_ES: return "Anticipa la rotacion segun el ping (max 1.5 grados) para coincidir con la vista del servidor. (Seguro)";
            case PT_BR: default: return "Antecipa a rotacao conforme o ping (max 1.5 graus) para bater com a visao do servidor. (Safe)";
        }
    }
    public String descFocusLock() {
        switch (this) {
            case EN_US: return "Prevents passing enemies from stealing your lock for 2 ticks during a combo. (Safe)";
            case ES_ES: return "Evita que enemigos de paso roben tu bloqueo durante 2 ticks en un combo. (Seguro)";
            case PT_BR: default: return "Impede que inimigos de passagem roubem seu lock por 2 ticks durante o combo. (Safe)";
        }
    }
    public String descComboTrace() {
        switch (this) {
            case EN_US: return "Keeps the combo target locked even if your crosshair drifts up to 4 degrees (no camera rotation). (Safe)";
            case ES_ES: return "Mantiene el objetivo encadenado aunque tu mira se desvia hasta 4 grados (sin girar la camara). (Seguro)";
            case PT_BR: default: return "Mantem o alvo do combo mesmo se a mira escapar ate 4 graus (sem girar a camera). (Safe)";
        }
    }
    public String descRetargetNearest() {
        switch (this) {
            case EN_US: return "Instantly re-targets the nearest enemy in a 6-degree cone when your target dies or leaves reach. (Safe)";
            case ES_ES: return "Re-apunta al instante al enemigo mas cercano en un cono de 6 grados al morir o alejarse tu objetivo. (Seguro)";
            case PT_BR: default: return "Re-almeja na hora o inimigo mais proximo num cone de 6 graus quando o alvo morre ou sai do alcance. (Safe)";
        }
    }
    public String descCorpseClear() {
        switch (this) {
            case EN_US: return "Clears the aim the same frame your target dies so the next click is not absorbed by the corpse. (Safe)";
            case ES_ES: return "Limpia la mira el mismo frame en que el objetivo muere; el clic no es absorbido por el cadaver. (Seguro)";
            case PT_BR: default: return "Zera a mira no mesmo frame em que o alvo morre; o clique nao e engolido pelo corpo. (Safe)";
        }
    }
    public String descFinishTarget() {
        switch (this) {
            case EN_US: return "With several enemies in the aim cone, prioritizes the one with the lowest HP. (Safe)";
            case ES_ES: return "Con varios enemigos en el cono de punteria, prioriza al de menor vida. (Seguro)";
            case PT_BR: default: return "Com varios inimigos no cone de mira, prioriza o de menor vida. (Safe)";
        }
    }
    public String descFallAim() {
        switch (this) {
            case EN_US: return "Falling off a block does not break your combo: keeps the target while falling with LMB held. (Safe)";
            case ES_ES: return "Caer de un bloque no rompe el combo: mantiene el objetivo mientras caes con clic izquierdo. (Seguro)";
            case PT_BR: default: return "Cair de um bloco nao quebra o combo: mantem o alvo enquanto cai com o LMB segurado. (Safe)";
        }
    }
    public String descJumpAim() {
        switch (this) {
            case EN_US: return "Jumping does not break the combo: keeps the target while jumping with LMB held. (Safe)";
            case ES_ES: return "Saltar no rompe el combo: mantiene el objetivo mientras saltas con clic izquierdo. (Seguro)";
            case PT_BR: default: return "Pular nao quebra o combo: mantem o alvo durante o pulo com o LMB segurado. (Safe)";
        }
    }
    public String descKnockResist() {
        switch (this) {
            case EN_US: return "When you take knockback, keeps your current aiming target for 2 ticks. (Safe)";
            case ES_ES: return "Cuando recibes retroceso, mantiene tu objetivo actual por 2 ticks. (Seguro)";
            case PT_BR: default: return "Quando voce sofre knockback, segura o alvo atual da mira por 2 ticks. (Safe)";
        }
    }
    public String descResetAim() {
        switch (this) {
            case EN_US: return "W/S-reset or shift-tap does not whiff: holds the target 1 tick during the reset input spike. (Safe)";
            case ES_ES: return "El W/S-reset o shift-tap no falla: mantiene el objetivo 1 tick durante el pico de input. (Seguro)";
            case PT_BR: default: return "W/S-reset ou shift-tap nao erra o hit: segura o alvo 1 tick durante o pico de input. (Safe)";
        }
    }
    public String descLeadPitch() {
        switch (this) {
            case EN_US: return "Ping-based vertical lead (max 1.2 degrees, ping above 50), complements LeadTurn. (Safe)";
            case ES_ES: return "Anticipacion vertical segun el ping (max 1.2 grados, ping mayor a 50), complementa a LeadTurn. (Seguro)";
            case PT_BR: default: return "Antecipacao vertical proporcional ao ping (max 1.2 graus, ping acima de 50), complementa o LeadTurn. (Safe)";
        }
    }
    public String descEdgeAim() {
        switch (this) {
            case EN_US: return "If the crosshair hits a block but an enemy is on a clear straight ray within 1.5 degrees, aims at it. (Safe)";
            case ES_ES: return "Si la mira choca con un bloque pero hay enemigo libre en rayo recto a 1.5 grados, apunta a el. (Seguro)";
            case PT_BR: default: return "Se a mira bate em bloco mas ha inimigo no raio reto desobstruido a 1.5 graus, mira nele. (Safe)";
        }
    }
    public String descSneakAim() {
        switch (this) {
            case EN_US: return "Crouch-walking in a combo keeps the aim on the target every tick while attacking. (Safe)";
            case ES_ES: return "Caminar agachado en combo mantiene la punteria cada tick mientras atacas. (Seguro)";
            case PT_BR: default: return "Caminhar agachado em combo mantem a mira no alvo a cada tick enquanto ataca. (Safe)";
        }
    }
    public String descStrafePredict() {
        switch (this) {
            case EN_US: return "Detects the target's strafe direction change and re-centers the aim on it 1 tick faster. (Safe)";
            case ES_ES: return "Detecta el cambio de strafe del objetivo y re-centra la punteria 1 tick antes. (Seguro)";
            case PT_BR: default: return "Deteta a mudanca de strafe do alvo e re-centraliza a mira nele 1 tick antes. (Safe)";
        }
    }
    public String descBreadcrumbAim() {
        switch (this) {
            case EN_US: return "After a confirmed hit, keeps the target position for 200ms and re-aims if you pass nearby. (Safe)";
            case ES_ES: return "Tras un golpe confirmado guarda la posicion 200ms y re-apunta si pasas cerca. (Seguro)";
            case PT_BR: default: return "Apos o hit confirmado guarda a posicao do alvo por 200ms e re-almeja se a mira passar perto. (Safe)";
        }
    }

    public String cacheLabel() {
        switch (this) {
            case EN_US:  return "Cache";
            case ES_ES:  return "Cache";
            case PT_BR:
            default:      return "Cache";
        }
    }

    public String cacheLoading() {
        switch (this) {
            case EN_US:  return "Clearing...";
            case ES_ES:  return "Limpiando...";
            case PT_BR:
            default:      return "Limpando...";
        }
    }

    public String cacheClearButton() {
        switch (this) {
            case EN_US:  return "Clear Cache";
            case ES_ES:  return "Limpiar Cache";
            case PT_BR:
            default:      return "Limpar Cache";
        }
    }


    public String warningDragClick() {
        switch (this) {
            case EN_US:  return "DragClick can be detected by anti-che systems. Use at your own risk.";
            case ES_ES:  return "DragClick puede ser detectado por sistemas anti-che. Usa bajo tu propio riesgo.";
            case PT_BR:
            default:      return "DragClick pode ser detectado por sistemas anti-che. Use por sua conta e risco.";
        }
    }

    public String warningReachDelayFix() {
        switch (this) {
            case EN_US:  return "ReachDelayFix modifies reach behavior. Use at your own risk.";
            case ES_ES:  return "ReachDelayFix modifica el comportamiento de alcance. Usa bajo tu propio riesgo.";
            case PT_BR:
            default:      return "ReachDelayFix modifica o comportamento de alcance. Use por sua conta e risco.";
        }
    }

    public String warningBlockHitting() {
        switch (this) {
            case EN_US:  return "Block Hitting can be detected. Use at your own risk.";
            case ES_ES:  return "Block Hitting puede ser detectado. Usa bajo tu propio riesgo.";
            case PT_BR:
            default:      return "Block Hitting pode ser detectado. Use por sua conta e risco.";
        }
    }

    public String warningBlockAllHits() {
        switch (this) {
            case EN_US:  return "BlockALLHits is very detectable. Use at your own risk!";
            case ES_ES:  return "BlockALLHits es muy detectable. Usa bajo tu propio riesgo!";
            case PT_BR:
            default:      return "BlockALLHits e muito detectavel. Use por sua conta e risco!";
        }
    }

    public String warningHighKnockBack() {
        switch (this) {
            case EN_US:  return "High KnockBack increases knockback significantly. Use at your own risk.";
            case ES_ES:  return "High KnockBack aumenta el knockback significativamente. Usa bajo tu propio riesgo.";
            case PT_BR:
            default:      return "High KnockBack aumenta o knockback significativamente. Use por sua conta e risco.";
        }
    }

    public String warningSprintReset() {
        switch (this) {
            case EN_US:  return "SprintReset modifies sprint behavior and can cause bans. Use at your own risk.";
            case ES_ES:  return "SprintReset modifica el comportamiento de sprint y puede causar baneos. Usa bajo tu propio riesgo.";
            case PT_BR:
            default:      return "Essa função pode causar banimento por conta que modifica o sprint do jogo";
        }
    }

    public String noteAutoTrack() {
        switch (this) {
            case EN_US:  return "However, it can be detected by the staff.";
            case ES_ES:  return "Sin embargo, puede ser detectado por el staff.";
            case PT_BR:
            default:      return "Porém, pode ser detectado pelo staff.";
        }
    }

    public String noteLeadTurn() {
        switch (this) {
            case EN_US:  return "However, it can be detected by the staff and does not work correctly in multiplayer.";
            case ES_ES:  return "Sin embargo, puede ser detectado por el staff y no funciona correctamente en multijugador.";
            case PT_BR:
            default:      return "Porém, pode ser detectado pelo staff e não funciona corretamente em multiplayer.";
        }
    }

    public String noteLeadPitch() {
        switch (this) {
            case EN_US:  return "However, it can be detected by the staff.";
            case ES_ES:  return "Sin embargo, puede ser detectado por el staff.";
            case PT_BR:
            default:      return "Porém, pode ser detectado pelo staff.";
        }
    }

    public String warningTitle() {
        switch (this) {
            case EN_US:  return "Warning";
            case ES_ES:  return "Advertencia";
            case PT_BR:
            default:      return "Aviso";
        }
    }

    public String warningCancel() {
        switch (this) {
            case EN_US:  return "Cancel";
            case ES_ES:  return "Cancelar";
            case PT_BR:
            default:      return "Cancelar";
        }
    }

    public String warningActivate() {
        switch (this) {
            case EN_US:  return "Continue";
            case ES_ES:  return "Continuar";
            case PT_BR:
            default:      return "Continuar";
        }
    }

    public String cacheFullTitle() {
        switch (this) {
            case EN_US:  return "Cache Full";
            case ES_ES:  return "Cache Llena";
            case PT_BR:
            default:      return "Cache Cheia";
        }
    }

    public String cacheFullDesc() {
        switch (this) {
            case EN_US:  return "The cache is full. Clear it to continue.";
            case ES_ES:  return "La cache esta llena. Limpiala para continuar.";
            case PT_BR:
            default:      return "A cache esta cheia. Limpe-a para continuar.";
        }
    }
}
