package com.qualcomm.qti.leaudio.auracast.ui.common
