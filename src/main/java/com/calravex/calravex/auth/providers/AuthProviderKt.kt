package com.calravex.calravex.auth.providers
